/*
 * Posts a heart-rate body to its activity's heart_rate endpoint. The activity id comes from the
 * body, and the club the user acts as is added as a query parameter.
 */
package app.heartrate.request;

import android.net.Uri;

import app.api.request.JsonPostRequest;
import app.heartrate.body.HeartRateRequestBody;

import app.prefs.AppPrefs;

import java.util.Locale;

public class HeartRateBodyRequest extends JsonPostRequest {
	public HeartRateRequestBody mRequestBody;

	public HeartRateBodyRequest(HeartRateRequestBody requestBody) {
		this.mRequestBody = requestBody;
	}

	@Override
	public String getPath() {
		// With id 42 this gives "activity/42/heart_rate", and a null id gives
		// "activity/null/heart_rate".
		String activityApiUrl = String.format(Locale.ENGLISH, "activity/%s/heart_rate", new Object[] {this.mRequestBody.getActivityRemoteId()});
		long currentActiveClubId = AppPrefs.getActAsClubId();
		Uri apiURL = Uri.parse(activityApiUrl);
		Uri.Builder newURLBuilder = apiURL.buildUpon();
		// With club 7 the result is "activity/42/heart_rate?act_as_club=7".
		newURLBuilder.appendQueryParameter("act_as_club", String.valueOf(currentActiveClubId));
		return newURLBuilder.build().toString();
	}

	@Override
	public HeartRateRequestBody getJsonRequestBody() {
		return mRequestBody;
	}
}
