/*
 * Describes the V1 GET for the user's settings. It carries the last recorded sync time for
 * USER_SETTINGS as sync_from and can be scoped to a club.
 */
package app.settings.request;

import android.net.Uri;

import app.activity.db.storage.SyveVioStorage;
import app.network.request.ApiRequest;
import app.api.request.GetRequest;
import app.sync.SyncDataType;
import generated.support.text.outline.DialogHelper;

/**
 * Request class that retrieves the user's settings
 */
public class SyncUserSettingsRequest extends GetRequest {

    public long mClubId;

    public SyncUserSettingsRequest(long clubId) {
        mClubId = clubId;
    }

    @Override
    public String getPath() {
        // The time is read on every getPath call, so the path reflects the stored value at build
        // time; a stored 0 gives user/settings?sync_from=0.
        long syncFrom = SyveVioStorage.getLastSyncStore(SyncDataType.USER_SETTINGS).getLastSync();
        Uri.Builder uriBuilder = Uri.parse("user/settings")
            .buildUpon()
            .appendQueryParameter("sync_from", "" + syncFrom);

        // Only positive ids are sent, and club_id is appended after sync_from.
        if (mClubId > 0) {
            uriBuilder.appendQueryParameter("club_id", DialogHelper.newBuilder("").append(mClubId).toString());
        }

        return uriBuilder
            .build()
            .toString();
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
