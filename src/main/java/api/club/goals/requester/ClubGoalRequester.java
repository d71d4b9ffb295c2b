/*
 * Fetches the goal list of the current user's club. get reads the club id from userDetails and
 * runs a ClubGoalsRequest through the inherited executeApiRequest. The response is passed through
 * unchanged, parsed with apiResponseParser, and turned into ClubGoal objects by mapper. All three
 * fields must be set, by the setters or by injection, before get is called.
 */
package api.club.goals.requester;

import app.api.service.ApiService;
import app.api.rx.ModelListMapper;
import app.android.common.structure.data.parser.ApiResponseMapper;
import velrato.android.common.structure.domain.UserDetails;
import api.club.goals.request.ClubGoalsRequest;
import api.club.goals.response.ClubGoalApiResponseParser;
import club.tallevik.ClubGoal;
import club.tallevik.ClubGoalMapper;

import java.util.List;

import rx.Single;

/**
 * A Requester class for handling API requests for {code ClubGoal} elements.
 */
public final class ClubGoalRequester extends ApiService {
    /**
     * The injector assigns these fields directly rather than through the setters.
     */
    public UserDetails userDetails;

    public ClubGoalApiResponseParser apiResponseParser;
    public ClubGoalMapper mapper;

    /**
     * Get a list of the Club Goals of the user's club
     * @return Single providing a list of Club Goals
     */
    public final Single<List<ClubGoal>> get() {
        // The id is read on each call, so a later setUserDetails changes which club the next
        // request targets.
        long clubId = userDetails.getClubId();
        return executeApiRequest(new ClubGoalsRequest(clubId))
                .map(ApiResponseIdentity.INSTANCE)
                .map(new ApiResponseMapper(apiResponseParser))
                .map(new ModelListMapper(mapper));
    }

    public final UserDetails getUserDetails() {
        return userDetails;
    }

    public final void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public final ClubGoalApiResponseParser getApiResponseParser() {
        return apiResponseParser;
    }

    public final void setApiResponseParser(ClubGoalApiResponseParser clubGoalApiResponseParser) {
        this.apiResponseParser = clubGoalApiResponseParser;
    }

    public final ClubGoalMapper getMapper() {
        return mapper;
    }

    public final void setMapper(ClubGoalMapper clubGoalMapper) {
        this.mapper = clubGoalMapper;
    }
}
