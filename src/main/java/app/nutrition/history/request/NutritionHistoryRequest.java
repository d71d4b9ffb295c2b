/*
 * Builds the API V0 GET path for daily nutrition percentages between two days, with optional
 * act-as parameters for a user and a club.
 */
package app.nutrition.history.request;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;
import app.data.common.time.Timestamp;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * GET food/daily_percentages?begin_date=yyyy-MM-dd&end_date=yyyy-MM-dd
 */
public final class NutritionHistoryRequest extends GetRequest {

	public final Timestamp startDate;
	public final Timestamp endDate;
	public final int actAsUser;
	public final int actAsClub;

	public NutritionHistoryRequest(@NonNull Timestamp startDate, @NonNull Timestamp endDate, int actAsUser, int actAsClub) {

		this.startDate = startDate;
		this.endDate = endDate;
		this.actAsUser = actAsUser;
		this.actAsClub = actAsClub;
	}

	@Override
	public ApiRequest.ApiVersion getVersion() {
		return ApiRequest.ApiVersion.V0;
	}

	@Override
	public String getPath() {
		// Only the day is sent; the time of day is dropped, and formatting uses the device's
		// default time zone.
		String formattedStartDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.toCalendar().getTime());
		// Each call builds its own formatters, so no SimpleDateFormat instance is shared between
		// calls, and Locale.US keeps the digits ASCII.
		String formattedEndDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.toCalendar().getTime());

		Uri.Builder uriBuilder = Uri.parse("food/daily_percentages").buildUpon()
				.appendQueryParameter("begin_date", formattedStartDate)
				.appendQueryParameter("end_date", formattedEndDate);
		// Only positive ids are added; 0 or a negative value omits the key. For example, actAsUser
		// 15 and actAsClub 0 append only act_as_user=15 after begin_date and end_date.
		if (actAsUser > 0) {
			uriBuilder.appendQueryParameter("act_as_user", String.valueOf(actAsUser));
		}
		if (actAsClub > 0) {
			uriBuilder.appendQueryParameter("act_as_club", String.valueOf(actAsClub));
		}
		return uriBuilder.build().toString();
	}
}
