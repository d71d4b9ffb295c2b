/*
 * Builds the API V0 GET path that lists one club's schedules by filling the club id into a fixed
 * template.
 */
package app.event.request;

import android.net.Uri;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;

/**
 * GET club/{clubId}/schedules
 */
public final class ClubSchedulesRequest extends GetRequest {

	public final long clubId;

	public ClubSchedulesRequest(long clubId) {
		this.clubId = clubId;
	}

	@Override
	public ApiRequest.ApiVersion getVersion() {
		return ApiRequest.ApiVersion.V0;
	}

	@Override
	public String getPath() {
		String format = "club/%s/schedules";
		// For example, clubId 42 gives "club/42/schedules", with no query parameters added.
		String path = String.format(format, clubId);
		return Uri.parse(path).toString();
	}
}
