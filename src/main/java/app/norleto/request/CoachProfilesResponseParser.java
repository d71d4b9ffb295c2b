package app.norleto.request;

import app.api.parser.ApiResponseParser;
import velrato.android.common.structure.domain.api.coachprofile.jsonmodel.CoachProfileJsonModel;
import velrato.android.common.structure.domain.api.coachprofile.response.CoachProfileApiResponse;

/**
 * Reads the coach profiles of a club from the API response.
 */
public final class CoachProfilesResponseParser extends ApiResponseParser<CoachProfileApiResponse, CoachProfileJsonModel> {
    @Override
    public Class<CoachProfileApiResponse> getApiResponseType() {
        return CoachProfileApiResponse.class;
    }
}
