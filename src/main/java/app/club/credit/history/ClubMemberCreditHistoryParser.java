/*
 * Declares which response class the shared ApiResponseParser base should decode for club member
 * credit history replies. All decoding logic lives in the base; this subclass only supplies the
 * response and JSON model types.
 */
package app.club.credit.history;

import velrato.android.common.structure.domain.api.clubmembercredithistory.jsonmodel.ClubMemberCreditHistoryJsonModel;
import velrato.android.common.structure.domain.api.clubmembercredithistory.response.ClubMemberCreditHistoryApiResponse;

import app.api.parser.ApiResponseParser;

public final class ClubMemberCreditHistoryParser extends ApiResponseParser<ClubMemberCreditHistoryApiResponse, ClubMemberCreditHistoryJsonModel> {
  @Override
  public Class<ClubMemberCreditHistoryApiResponse> getApiResponseType() {
    return ClubMemberCreditHistoryApiResponse.class;
  }
}
