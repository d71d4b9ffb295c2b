/*
 * Builds a JSON request body that holds heart-rate values under "heart_rate_values", parsed from a
 * JSON array string, and keeps the activity's remote id beside it rather than inside the JSON.
 */
package app.heartrate.body;

import app.api2.OptionalJsonObject;
import app.data.common.ApiClientHelper;

import org.json.JSONArray;
import org.json.JSONException;

public class HeartRateRequestBody extends OptionalJsonObject {
	public Long mActivityRemoteId;

	public HeartRateRequestBody(Long activityRemoteId, String jsonString) {
		this.mActivityRemoteId = activityRemoteId;

		// An invalid array string is only logged, which leaves the body without the
		// "heart_rate_values" key.
		try {
			this.put("heart_rate_values", new JSONArray(jsonString));
		} catch (JSONException e) {
			ApiClientHelper.logException(e);
		}

	}

	public Long getActivityRemoteId() {
		return this.mActivityRemoteId;
	}
}
