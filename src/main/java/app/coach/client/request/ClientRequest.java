/*
 * Scopes the parent heart-rate request to one coach client. The constructor passes the id on to
 * the parent, and getPath adds the client's userId and clubId as act_as_user and act_as_club to
 * the parent's path.
 */
package app.coach.client.request;

import android.net.Uri;

import androidx.annotation.NonNull;

import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.heartrate.request.HeartRateRequest;

public class ClientRequest extends HeartRateRequest {
    public CoachClient coachClient;

    public ClientRequest(@NonNull Long l, CoachClient coachClient2) {
        super(l);
        this.coachClient = coachClient2;
    }

    @Override
    public String getPath() {
        return Uri.parse(super.getPath()).buildUpon().appendQueryParameter("act_as_user", String.valueOf(this.coachClient.userId)).appendQueryParameter("act_as_club", String.valueOf(this.coachClient.clubId)).build().toString();
    }
}
