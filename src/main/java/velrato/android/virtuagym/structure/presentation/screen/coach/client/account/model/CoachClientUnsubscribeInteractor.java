package velrato.android.virtuagym.structure.presentation.screen.coach.client.account.model;

import app.api.response.ApiResponse;
import club.dalvomex.api.ClubMembersApi;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import rx.Single;

/**
 * Ends a client's membership of the coach's club (the member is deactivated there).
 */
public class CoachClientUnsubscribeInteractor {

    public ClubMembersApi clubMembersApi;

    public Single<ApiResponse> unsubscribe(CoachClient client) {
        return clubMembersApi.unsubscribe(client.clubId, client.memberId == null ? 0L : client.memberId);
    }
}
