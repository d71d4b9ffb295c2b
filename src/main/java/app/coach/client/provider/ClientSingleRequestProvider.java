package app.coach.client.provider;

import app.coach.client.request.SyveVioRequest;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.api.response.ApiResponse;
import syvevio.repository.SyveVioRepository;
import rx.Single;

public class ClientSingleRequestProvider extends SyveVioRepository {
    public CoachClient coachClient;

    @Override
    public Single<ApiResponse> getApiResponseSingle() {
        // Body metrics are requested for the current coachClient, which SyveVioRequest reads
        // when building its path.
        return executeApiRequest(new SyveVioRequest(this.coachClient));
    }
}
