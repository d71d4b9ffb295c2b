/*
 * PUT request that sends an ActivityRequestBody to the activity collection path, tagged with the
 * act_as_club preference. For a club id of 12 the path is activity?act_as_club=12, and the
 * preference is read again on each getPath call.
 */
package app.api.activity.request;

import android.net.Uri;

import app.api.activity.body.ActivityRequestBody;
import app.api.request.JsonPutRequest;
import app.prefs.AppPrefs;

public class ActivityCreateRequest extends JsonPutRequest {
    public ActivityRequestBody mRequestBody;

    public ActivityCreateRequest(ActivityRequestBody activityRequestBody) {
        this.mRequestBody = activityRequestBody;
    }

    @Override
    public String getPath() {
        return Uri.parse("activity").buildUpon().appendQueryParameter("act_as_club", String.valueOf(AppPrefs.getActAsClubId())).build().toString();
    }

    @Override
    public ActivityRequestBody getJsonRequestBody() {
        return this.mRequestBody;
    }
}
