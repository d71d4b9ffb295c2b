/*
 * Scopes the parent plan-instance sync request to one coach client. getPath adds the client's
 * userId and clubId as act_as_user and act_as_club to the parent's path. getSyncFromInSeconds
 * reads the stored PLAN_INSTANCE sync time for the client's memberId.
 */
package app.coach.client.request;

import android.net.Uri;

import fitness.android.app.main.structure.data.access.type.SyncType;
import app.sync.coach.activity.ActivityMemberStore;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.briberio.request.BribeRioSyncRequest;

public class BribeRioRequest extends BribeRioSyncRequest {
    public CoachClient coachClient;

    public BribeRioRequest(CoachClient coachClient2) {
        this.coachClient = coachClient2;
    }

    @Override
    public String getPath() {
        return Uri.parse(super.getPath()).buildUpon().appendQueryParameter("act_as_user", String.valueOf(this.coachClient.userId)).appendQueryParameter("act_as_club", String.valueOf(this.coachClient.clubId)).build().toString();
    }

    @Override
    public long getSyncFromInSeconds() {
        return ActivityMemberStore.getMemberValue(SyncType.PLAN_INSTANCE, this.coachClient.memberId).getSeconds();
    }
}
