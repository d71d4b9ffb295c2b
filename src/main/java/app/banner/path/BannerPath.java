/*
 * Builds the banner GET path with content_banners, sync_from set to the stored last-sync value for
 * SyncDataType.BANNER, and club_id set to mine.
 */
package app.banner.path;

import android.net.Uri;

import app.activity.db.storage.SyveVioStorage;
import app.api.request.GetRequest;
import app.sync.SyncDataType;

public class BannerPath extends GetRequest {

    @Override
    public String getPath() {
        // The sync value is read on every call; for example, a stored 1500 gives
        // content_banners?sync_from=1500&club_id=mine.
        String lastSync = String.valueOf(SyveVioStorage.getLastSyncStore(SyncDataType.BANNER).getLastSync());
        return Uri.parse("content_banners").buildUpon()
                .appendQueryParameter("sync_from", lastSync)
                .appendQueryParameter("club_id", "mine")
                .build().toString();
    }
}
