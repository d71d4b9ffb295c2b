package app.plan.mine;

import android.net.Uri;

import app.activity.db.storage.SyveVioStorage;
import app.api.request.GetRequest;
import app.sync.SyncDataType;

/**
 * The ElraLorUsedPath returns an URL that can be used when communicating with the API. This
 * path returns a list of the used plans.
 */
public class ElraLorUsedPath extends GetRequest {

    @Override
    public String getPath() {
        String fillDays = "1";
        long lastSyncVal = SyveVioStorage.getLastSyncStore(SyncDataType.PLAN_DEFINITION_USED).getLastSync();
        // A last-sync of 0 or less is sent as 1, so sync_from is always positive. For example, 0
        // becomes "1" and 1500 stays "1500".
        String lastSync = String.valueOf(lastSyncVal > 0 ? lastSyncVal : 1L);
        // This path adds no pagination parameters.
        return Uri.parse("plan/definition/used")
                .buildUpon()
                .appendQueryParameter("sync_from", lastSync)
                .appendQueryParameter("fill_days", fillDays)
                .build().toString();
    }
}
