package app.coach.client.provider;

import androidx.annotation.NonNull;

import app.coach.client.request.BribeRioRequest;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.api.request.GetRequest;
import app.briberio.api.BribeRioApi;

public class LorvaTraRequestProvider extends BribeRioApi {
    public CoachClient coachClient;

    @Override
    @NonNull
    public GetRequest getRequest() {
        // Supplies a BribeRioRequest, so plan instances are fetched as the current
        // coachClient.
        return new BribeRioRequest(this.coachClient);
    }
}
