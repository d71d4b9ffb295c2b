/*
 * JSON body for creating a portal. It holds the club's name and phone, the survey answers, and
 * whether the portal has a physical location, with the goal list copied into a JSONArray.
 */
package app.portal.body;

import androidx.annotation.NonNull;

import app.api2.OptionalJsonObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class PortalCreateBody extends OptionalJsonObject {

	public PortalCreateBody(@NonNull String clubName,
							@NonNull String phoneNumber,
							@NonNull String surveyClientAmount,
							boolean hasPhysicalLocation,
							@NonNull List<String> surveyGoals) {
		try {
			put("club_name", clubName);
			put("club_phone", phoneNumber);
			put("survey_client_amount", surveyClientAmount);
			put("has_physical_location", hasPhysicalLocation);
			put("survey_goals", new JSONArray(surveyGoals));
		} catch (JSONException e) {
			// passed on to the caller as is, without a throws clause
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * T is inferred as RuntimeException at the call site and the cast is erased, so the checked
	 * exception leaves without a throws clause. The method never returns; its return type only
	 * lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
