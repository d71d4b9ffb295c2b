/*
 * Describes a V1 GET call that fetches one club member's credit history for a service type. The
 * history starts at a given timestamp, and all four values are fixed at construction and exposed
 * through public fields and getters.
 */
package app.club.credit.request2;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;
import app.data.common.time.Timestamp;

public final class ClubMemberCreditHistoryRequest extends GetRequest {
  public final long clubId;

  public final long memberId;

  public final String serviceType;

  public final Timestamp timestampFrom;

  @Override
  public ApiRequest.ApiVersion getVersion() {
    // Requests of this type always target the V1 API version.
    return ApiRequest.ApiVersion.V1;
  }

  public ClubMemberCreditHistoryRequest(long clubId, long memberId, String serviceType,
      Timestamp timestampFrom) {
    this.clubId = clubId;
    this.memberId = memberId;
    this.serviceType = serviceType;
    this.timestampFrom = timestampFrom;
  }

  public final long getClubId() {
    return this.clubId;
  }

  public final long getMemberId() {
    return this.memberId;
  }

  public final String getServiceType() {
    return this.serviceType;
  }

  public final Timestamp getTimestampFrom() {
    return this.timestampFrom;
  }

  @Override
  public String getPath() {
    // Values are inserted as-is, without URL encoding, and timestampFrom must be non-null or this
    // throws. For example, clubId 5, memberId 7 and serviceType "gym" give
    // "club/5/member/7/credit/gym/history?timestamp_from=" followed by timestampFrom.format().
    return String.format("club/%s/member/%s/credit/%s/history?timestamp_from=%s", this.clubId, this.memberId, this.serviceType, this.timestampFrom.format());
  }
}
