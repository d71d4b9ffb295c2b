/*
 * Sends a PortalCreateBody as an API V1 JSON POST to portal/create with a fixed type query
 * parameter, returning the body unchanged as the request body.
 */
package app.portal.request;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.api.request.JsonPostRequest;
import app.portal.body.PortalCreateBody;

import org.json.JSONObject;

/**
 * Request to create a portal.
 */
public final class PortalCreateRequest extends JsonPostRequest {

	@NonNull
	public final PortalCreateBody requestBody;

	public PortalCreateRequest(@NonNull PortalCreateBody requestBody) {

		this.requestBody = requestBody;
	}

	@Override
	public ApiVersion getVersion() {
		return ApiVersion.V1;
	}

	@Override
	public String getPath() {
		// The type value is a constant, so every portal created through this request carries the
		// same type.
		final Uri uri = Uri.parse("portal/create").buildUpon()
				.appendQueryParameter("type", "freemium_coaching")
				.build();
		return uri.toString();
	}

	@Override
	public JSONObject getJsonRequestBody() {
		return requestBody;
	}
}
