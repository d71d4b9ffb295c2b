/*
 * Builds the path for fetching the current user, with the last user-sync time and the app's id and
 * version as query parameters.
 */
package app.user.request;

import android.net.Uri;

import app.android.core.AppGlobals;
import app.data.common.NamedValue;
import app.api.request.GetRequest;
import app.activity.db.storage.SyveVioStorage;
import app.sync.SyncDataType;

public class GetCurrentUserRequest extends GetRequest {

    public NamedValue mAppPackage;

    public GetCurrentUserRequest(NamedValue appPackage) {
        mAppPackage = appPackage;
    }

    @Override
    public String getPath() {
        // The sync time is read on every getPath call, so it reflects storage at request time,
        // e.g. a last sync of 1234 seconds gives
        // "user/current?sync_from=1234&app_id=…&app_version=…".
        String date = String.valueOf(SyveVioStorage.getLastSync(SyncDataType.USER).getSeconds());

        return Uri.parse("user")
                .buildUpon()
                .appendPath("current")
                .appendQueryParameter("sync_from", date)
                .appendQueryParameter("app_id", mAppPackage.value)
                .appendQueryParameter("app_version", AppGlobals.appInfo.getAppVersion())
                .build().toString();
    }

}
