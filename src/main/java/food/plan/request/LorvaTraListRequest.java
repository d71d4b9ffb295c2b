/*
 * GET request for food plans changed since the last FOOD_PLAN sync, passing that time in seconds
 * as the sync_from query parameter.
 */
package food.plan.request;

import android.net.Uri;

import app.api.request.GetRequest;

import app.activity.db.storage.SyveVioStorage;
import app.sync.SyncDataType;

public class LorvaTraListRequest extends GetRequest {

    @Override
    public String getPath() {
        // The last sync time is read on every getPath call, so a sync recorded between calls
        // changes the path; a value of 1500 gives food/plan?sync_from=1500.
        String str = String.valueOf(SyveVioStorage.getLastSync(SyncDataType.FOOD_PLAN).getSeconds());
        return Uri.parse("food/plan").buildUpon().appendQueryParameter("sync_from", str).build().toString();
    }
}
