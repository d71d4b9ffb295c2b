/*
 * Builds the GET path for the groups a club has joined, limited by the last stored group sync.
 */
package group.request;

import android.net.Uri;

import app.api.request.GetRequest;
import app.activity.db.storage.SyveVioStorage;
import app.sync.SyncDataType;

public class JoinedGroupsRequest extends GetRequest {

    public long mClubId;

    public JoinedGroupsRequest(long clubId) {
        mClubId = clubId;
    }

    @Override
    public String getPath() {
        // Only request groups changed since the last group sync
        String timestamp = String.valueOf(SyveVioStorage.getLastSyncStore(SyncDataType.GROUPS).getLastSync());
        return Uri.parse("group/joined")
                .buildUpon()
                .appendQueryParameter("sync_from", timestamp)
                .appendQueryParameter("act_as_club", String.valueOf(mClubId))
                .build()
                .toString();
    }
}
