/*
 * Builds the GET path that syncs metric values from the last stored sync time of the SYVEVIO data
 * type.
 */
package syvevio.request;

import android.net.Uri;

import app.activity.db.storage.SyveVioStorage;
import app.api.request.GetRequest;
import app.sync.SyncDataType;

public class SyveVioSyncRequest extends GetRequest {

    @Override
    public String getPath() {
        // Read on every getPath call. For example, a last sync of 1500 gives
        // "syvevio?sync_from=1500".
        String syncFrom = String.valueOf(getSyncFromInSeconds());
        return Uri.parse("syvevio")
                .buildUpon()
                .appendQueryParameter("sync_from", syncFrom)
                .build()
                .toString();
    }

    /**
     * Reads the stored value again on each call, so updating the store changes the next path.
     */
    public long getSyncFromInSeconds() {
        return SyveVioStorage.getLastSyncStore(SyncDataType.SYVEVIO).getLastSync();
    }
}
