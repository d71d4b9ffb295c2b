/*
 * Builds the V1 POST that updates an existing member with a MemberProfileBody; unlike member
 * creation, the path carries the member id and no query flag.
 */
package app.club.member.request;

import org.json.JSONObject;

import app.network.request.ApiRequest;
import app.api.request.JsonPostRequest;
import app.club.member.body.MemberProfileBody;

public final class UpdateMemberRequest extends JsonPostRequest {

    public final long clubId;
    public final long memberId;
    public final MemberProfileBody requestBody;

    public UpdateMemberRequest(final long clubId,
                               final long memberId,
                               final MemberProfileBody requestBody) {
        super();
        this.clubId = clubId;
        this.memberId = memberId;
        this.requestBody = requestBody;
    }

    public final long getClubId() {
        return clubId;
    }

    public final long getMemberId() {
        return memberId;
    }

    public final MemberProfileBody getRequestBody() {
        return requestBody;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        // The stored body is returned itself rather than copied, so changes made to it after
        // construction are sent as well.
        return requestBody;
    }

    @Override
    public String getPath() {
        // For clubId 7 and memberId 12 this gives club/7/member/12.
        String format = String.format("club/%s/member/%s", new Object[] { clubId, memberId });

        return format;
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
