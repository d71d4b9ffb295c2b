package api.club.goals.response;

import velrato.android.common.structure.data.request.ApiRequest;
import velrato.android.common.structure.domain.api.clubgoal.ClubGoalJsonModel;

/**
 * Template for {code ClubGoalsRequest} response parsing
 */
public final class ClubGoalApiResponseParser extends ApiRequest<ClubGoalApiResponse, ClubGoalJsonModel> {
    /**
     * Pairs ClubGoalApiResponse with ClubGoalJsonModel entries; this is the class produced for
     * ClubGoalsRequest responses.
     */
    @Override public Class<ClubGoalApiResponse> getApiResponseType() {
        return ClubGoalApiResponse.class;
    }
}
