/*
 * Builds the API V0 GET path for one event's details, choosing between a date-based path and a
 * guid-based path. The timestamp wins when it is set. In either case a non-null scheduleId is
 * added as the schedule_id query parameter.
 */
package app.event.request;

import android.net.Uri;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;
import app.util.date.DateFormatStyle;
import app.data.common.time.Timestamp;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * GET club/{clubId}/event/{date} when a `timestamp` is given, otherwise
 * GET club/{clubId}/event/{eventGuid}/details
 */
public final class EventDetailsRequest extends GetRequest {

	public final long clubId;
	public final Timestamp timestamp;
	public final Long scheduleId;
	public final String eventGuid;

	public EventDetailsRequest(long clubId, Timestamp timestamp, Long scheduleId, String eventGuid) {
		this.clubId = clubId;
		this.timestamp = timestamp;
		this.scheduleId = scheduleId;
		this.eventGuid = eventGuid;
	}

	@Override
	public ApiRequest.ApiVersion getVersion() {
		return ApiRequest.ApiVersion.V0;
	}

	@Override
	public String getPath() {
		Uri.Builder uri;

		// A non-null timestamp selects the date path and eventGuid is ignored; otherwise eventGuid
		// fills the details path.
		if (timestamp != null) {
			// Locale.ENGLISH keeps the formatted date in ASCII digits whatever the device locale.
			final String dateString = new SimpleDateFormat(DateFormatStyle._1970_01_01_SLASHED.getFormat(), Locale.ENGLISH)
					.format(timestamp.getMillis());
			final String path = String.format("club/%s/event/%s", clubId, dateString);

			uri = Uri.parse(path).buildUpon();

		}
		else {
			final String path = String.format("club/%s/event/%s/details", clubId, eventGuid);

			uri = Uri.parse(path).buildUpon();
		}
		// For example, clubId 12, no timestamp, eventGuid "g1" and scheduleId 7 give
		// "club/12/event/g1/details?schedule_id=7"; a null scheduleId adds nothing.
		if (scheduleId != null) {
			uri.appendQueryParameter("schedule_id", String.valueOf(scheduleId));
		}
		return uri.build().toString();
	}
}
