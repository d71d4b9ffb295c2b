package app.coach.client.provider;

import app.coach.client.request.SyveVioRequest;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import fitness.android.common.data.base.api.response.ApiResponse;
import syvevio.repository.SyveVioRepository;
import k2.i_2;

public class ClientSingleRequestProvider extends SyveVioRepository {
    public CoachClient coachClient;

    @Override
    public i_2<ApiResponse> getApiResponseSingle() {
        // Body metrics are requested for the current coachClient, which SyveVioRequest reads
        // when building its path.
        return executeApiRequest(new SyveVioRequest(this.coachClient));
    }
}
