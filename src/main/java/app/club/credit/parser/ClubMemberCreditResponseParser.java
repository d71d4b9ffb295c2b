/*
 * Ties ApiResponseParser to the credit response type: getApiResponseType gives the base parser the
 * class to read responses into, and ClubMemberCreditService.get wraps this parser in an
 * ApiResponseMapper.
 */
package app.club.credit.parser;

import velrato.android.common.structure.domain.api.clubmembercredit.jsonmodel.ClubMemberCreditJsonModel;
import velrato.android.common.structure.domain.api.clubmembercredit.response.ClubMemberCreditApiResponse;

import app.api.parser.ApiResponseParser;

/**
 * A parser for parsing API responses holding {@link ClubMemberCreditJsonModel}s.
 */
public class ClubMemberCreditResponseParser extends ApiResponseParser<ClubMemberCreditApiResponse, ClubMemberCreditJsonModel> {

    // ApiResponseParser
    @Override
    public Class<ClubMemberCreditApiResponse> getApiResponseType() {
        return ClubMemberCreditApiResponse.class;
    }
}
