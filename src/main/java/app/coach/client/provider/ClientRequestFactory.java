/*
 * Makes heart-rate requests scoped to one coach client. getRequest pairs the given id with the
 * coachClient field, which must be set first because ClientRequest reads the client's user and
 * club ids.
 */
package app.coach.client.provider;

import androidx.annotation.NonNull;

import app.coach.client.request.ClientRequest;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import activityheartrate.repository.ActivityHeartRateRepository;
import app.heartrate.request.HeartRateRequest;

public class ClientRequestFactory extends ActivityHeartRateRepository {
    public CoachClient coachClient;

    @Override
    @NonNull
    public HeartRateRequest getRequest(Long l) {
        return new ClientRequest(l, this.coachClient);
    }
}
