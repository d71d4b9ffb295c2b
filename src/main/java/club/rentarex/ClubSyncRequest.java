/*
 * GET request for clubs whose path carries the last stored club sync time, giving
 * club?sync_from=<value>.
 */
package club.rentarex;

import android.net.Uri;

import app.api.request.GetRequest;
import app.activity.db.storage.SyveVioStorage;
import app.sync.SyncDataType;

public class ClubSyncRequest extends GetRequest {
    @Override
    public String getPath() {
        // Read from storage each time the path is built, not when the request is created.
        String syncFrom = String.valueOf(SyveVioStorage.getLastSyncStore(SyncDataType.CLUB).getLastSync());
        return Uri.parse("club").buildUpon().appendQueryParameter("sync_from", syncFrom).build().toString();
    }
}
