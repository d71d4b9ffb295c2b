/*
 * Sends a notification update as an API V1 JSON PUT to notifications/{guid}, taking the guid from
 * the body and sending the body itself unchanged.
 */
package app.notification.request;

import android.net.Uri;

import app.network.request.ApiRequest;
import app.api.request.JsonPutRequest;
import app.notification.body.NotificationUpdateBody;
import org.json.JSONObject;

public class NotificationUpdateRequest extends JsonPutRequest {

	public NotificationUpdateBody requestBody;

	public NotificationUpdateRequest(NotificationUpdateBody requestBody) {
		this.requestBody = requestBody;
	}

	@Override
	public ApiRequest.ApiVersion getVersion() {
		return ApiRequest.ApiVersion.V1;
	}

	@Override
	public String getPath() {
		// appendPath encodes the guid as a single path segment, so guid "ab" gives
		// "notifications/ab".
		return Uri.parse("notifications").buildUpon()
				.appendPath(requestBody.guid)
				.build().toString();
	}

	@Override
	public JSONObject getJsonRequestBody() {
		return this.requestBody;
	}
}
