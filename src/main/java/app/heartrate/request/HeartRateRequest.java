/*
 * Describes a GET request for the heart-rate values of one activity, addressed by its remote id.
 */
package app.heartrate.request;

import androidx.annotation.NonNull;

import app.api.request.GetRequest;

import java.util.Locale;

public class HeartRateRequest extends GetRequest {
	public Long mActivityRemoteId;

	public HeartRateRequest(@NonNull Long activityRemoteId) {
		this.mActivityRemoteId = activityRemoteId;
	}

	@Override
	public String getPath() {
		// With id 42 the path is "activity/42/heart_rate", the same path the POST request uses.
		return String.format(Locale.ENGLISH, "activity/%s/heart_rate", new Object[] {this.mActivityRemoteId});
	}
}
