/*
 * Binds the shared response parser to the club endpoint's v0 response and JSON model types by
 * returning the response class token.
 */
package app.club;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV0JsonModel;
import velrato.android.common.structure.domain.api.club.response.ClubV0ApiResponse;

import app.api.parser.ApiResponseParser;

public class ClubRequest extends ApiResponseParser<ClubV0ApiResponse, ClubV0JsonModel> {

    public ClubRequest() {
    }

    @Override
    public Class<ClubV0ApiResponse> getApiResponseType() {
        return ClubV0ApiResponse.class;
    }
}
