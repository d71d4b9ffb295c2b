package app.api.syvevio.request;

import android.net.Uri;

import app.activity.db.storage.SyveVioStorage;
import app.api.request.GetRequest;
import app.sync.SyncDataType;

/**
 * GET request for body metric definitions. The sync_from parameter carries the last sync time
 * stored for SYVEVIO_DEFINITION.
 */
public class SyveVioDefinitionRequest extends GetRequest {
    @Override
    public String getPath() {
        // The sync time is read on every getPath call, so a time stored between two calls shows up
        // in the later path.
        String lastSyncTime = String.valueOf(
                SyveVioStorage.getLastSyncStore(SyncDataType.SYVEVIO_DEFINITION).getLastSync());

        return Uri
                .parse("syvevio/definition")
                .buildUpon()
                .appendQueryParameter("sync_from", lastSyncTime)
                .build().toString();
    }
}
