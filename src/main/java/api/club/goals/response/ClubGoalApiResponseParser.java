/*
 * Parses ClubGoalsRequest responses by telling the ApiResponseParser base to read them as
 * ClubGoalApiResponse with ClubGoalJsonModel models.
 */
package api.club.goals.response;

import app.api.parser.ApiResponseParser;
import velrato.android.common.structure.domain.api.clubgoal.ClubGoalJsonModel;

/**
 * Template for {code ClubGoalsRequest} response parsing
 */
public final class ClubGoalApiResponseParser extends ApiResponseParser<ClubGoalApiResponse, ClubGoalJsonModel> {
    @Override public Class<ClubGoalApiResponse> getApiResponseType() {
        return ClubGoalApiResponse.class;
    }
}
