/*
 * PUT request that sends an ActivityRequestBody to that activity's own path, using the id kept by
 * the body. The path also carries the club preference and the user's units. For example, imperial
 * settings give activity/7?act_as_club=12&distance_unit_type=mi&weight_unit_type=lbs.
 */
package app.api.activity.request;

import android.net.Uri;

import app.api.activity.body.ActivityRequestBody;
import app.api.request.JsonPutRequest;
import app.prefs.AppPrefs;

public class ActivityUpdateRequest extends JsonPutRequest {
    public ActivityRequestBody mRequestBody;

    public ActivityUpdateRequest(ActivityRequestBody activityRequestBody) {
        this.mRequestBody = activityRequestBody;
    }

    @Override
    public String getPath() {
        return Uri.parse("activity").buildUpon().appendPath(String.valueOf(this.mRequestBody.getId())).appendQueryParameter("act_as_club", String.valueOf(AppPrefs.getActAsClubId())).appendQueryParameter("distance_unit_type", AppPrefs.usesMetricDistance() ? "km" : "mi").appendQueryParameter("weight_unit_type", AppPrefs.usesMetricWeight() ? "kg" : "lbs").build().toString();
    }

    @Override
    public ActivityRequestBody getJsonRequestBody() {
        return this.mRequestBody;
    }
}
