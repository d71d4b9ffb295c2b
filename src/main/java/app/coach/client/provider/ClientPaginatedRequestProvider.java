/*
 * Runs paginated activity-list requests for one coach client. setCoachClient must be called before
 * executePaginatedApiRequest, because the ActivityRequest it builds reads the client's ids when it
 * forms its path.
 */
package app.coach.client.provider;

import app.coach.client.request.ActivityRequest;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.api.response.ApiResponse;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import rx.Single;

public class ClientPaginatedRequestProvider extends ActivityRepository {
    public CoachClient coachClient;

    public void setCoachClient(CoachClient coachClient2) {
        this.coachClient = coachClient2;
    }

    @Override
    public Single<ApiResponse> executePaginatedApiRequest(int i2, int i3) {
        return executeApiRequest(new ActivityRequest(i2, i3, this.coachClient));
    }
}
