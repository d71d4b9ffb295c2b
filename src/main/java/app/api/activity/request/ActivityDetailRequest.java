/*
 * Delete request for a single stored activity, identified by its actInstId. The club preference is
 * read when getPath runs, not when the request is built, so a later change to it alters the path.
 */
package app.api.activity.request;

import android.net.Uri;

import app.activity.db.Activity2;
import app.api.request.DeleteRequest;
import app.prefs.AppPrefs;

public class ActivityDetailRequest extends DeleteRequest {
    public Activity2 mActivity;

    public ActivityDetailRequest(Activity2 activity) {
        this.mActivity = activity;
    }

    @Override
    public String getPath() {
        // Builds activity/<actInstId>, with the act_as_club preference added as a query
        // parameter.
        return Uri.parse("activity").buildUpon().appendPath(String.valueOf(this.mActivity.actInstId)).appendQueryParameter("act_as_club", String.valueOf(AppPrefs.getActAsClubId())).build().toString();
    }
}
