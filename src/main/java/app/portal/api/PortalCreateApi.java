package app.portal.api;

import androidx.annotation.NonNull;

import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.portal.body.PortalCreateBody;
import app.portal.request.PortalCreateRequest;

import rx.Single;

import java.util.List;

public final class PortalCreateApi extends ApiService {

	/**
	 * Creates a portal.
	 *
	 * @param clubName            - The name of the club
	 * @param phoneNumber         - The phone number of the club
	 * @param surveyClientAmount  - The amount of clients given in the survey
	 * @param hasPhysicalLocation - Whether this portal has a physical location
	 * @param surveyGoals         - The goals given in the survey
	 * @return Emits the `ApiResponse` for the outcome of this request.
	 */
	@NonNull
	public Single<ApiResponse> createPortal(@NonNull String clubName,
										 @NonNull String phoneNumber,
										 @NonNull String surveyClientAmount,
										 boolean hasPhysicalLocation,
										 @NonNull List<String> surveyGoals) {

		// Building the body can throw JSONException unchecked before any request is executed, so
		// that error reaches the caller directly, not through the returned Single.
		final PortalCreateBody request = new PortalCreateBody(clubName, phoneNumber, surveyClientAmount, hasPhysicalLocation, surveyGoals);

		return executeApiRequest(new PortalCreateRequest(request));
	}
}
