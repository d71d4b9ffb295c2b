/*
 * Adapts the activity-list request so it acts on behalf of one coach client. getPath adds the
 * client's user and club ids and the unit types to the parent's path. getSyncFromInSeconds takes
 * the stored activity sync time for the client's memberId.
 */
package app.coach.client.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import fitness.android.app.main.structure.data.access.type.SyncType;
import app.sync.coach.activity.ActivityMemberStore;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import velrato.android.common.BaseApplication;
import app.api.activity.request.ActivityListRequest;

public class ActivityRequest extends ActivityListRequest {
    public CoachClient coachClient;

    public ActivityRequest(@IntRange(from = 1) int i2, @IntRange(from = 1) int i3, CoachClient coachClient2) {
        super(i2, i3);
        this.coachClient = coachClient2;
    }

    @Override
    public String getPath() {
        // Units follow this device's preferences, not the client's. A metric-distance setting
        // gives km and otherwise mi; a metric-weight setting gives kg and otherwise lbs.
        return Uri.parse(super.getPath()).buildUpon().appendQueryParameter("act_as_user", String.valueOf(this.coachClient.userId)).appendQueryParameter("act_as_club", String.valueOf(this.coachClient.clubId)).appendQueryParameter("distance_unit_type", BaseApplication.prefs.usesMetricDistance() ? "km" : "mi").appendQueryParameter("weight_unit_type", BaseApplication.prefs.usesMetricWeight() ? "kg" : "lbs").build().toString();
    }

    @Override
    public long getSyncFromInSeconds() {
        return ActivityMemberStore.getMemberValue(SyncType.ACTIVITY, this.coachClient.memberId).getSeconds();
    }
}
