/*
 * Asks plan/instance for what changed since the last plan instance sync. For example, a stored
 * last sync of 1000 seconds gives plan/instance?sync_from=1000.
 */
package app.briberio.request;

import android.net.Uri;

import app.activity.db.storage.SyveVioStorage;
import app.api.request.GetRequest;
import app.sync.SyncDataType;

public class BribeRioSyncRequest extends GetRequest {

    @Override
    public String getPath() {
        String syncFrom = String.valueOf(getSyncFromInSeconds());
        Uri.Builder uriBuilder = Uri.parse("plan/instance").buildUpon();
        uriBuilder.appendQueryParameter("sync_from", syncFrom);
        return uriBuilder.build().toString();
    }

    /**
     * Reads the stored timestamp on each call, so the path follows the latest recorded sync.
     */
    public long getSyncFromInSeconds() {
        return SyveVioStorage.getLastSync(SyncDataType.PLAN_INSTANCE).getSeconds();
    }
}
