/*
 * Offers two notification calls as Rx Singles: updating one notification and fetching the list.
 * Both calls use the injected mapper, and the fetch also uses the injected parser, so injection
 * must happen before either call. The fetch runs the request, parses the raw response with
 * responseParser, then turns each parsed item into a NotificationModel with notificationMapper.
 */
package app.notification.api;

import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.response.ApiResponse;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.platform.club.feature.domain.model.notification.NotificationMapper;
import app.domain.notification.NotificationModel;
import app.notification.request.NotificationUpdateRequest;
import app.notification.request.NotificationsRequest;
import app.notification.response.NotificationResponseParser;
import rx.Single;

import java.util.List;

import javax.inject.Inject;

public class NotificationApi extends ApiService {

	@Inject
	public NotificationResponseParser responseParser;

	@Inject
	public NotificationMapper notificationMapper;

	/**
	 * PUT: notifications/{guid}
	 */
	public Single<ApiResponse> updateNotification(NotificationModel notification) {

		// The mapper turns the model into a NotificationUpdateBody, and that body's guid also
		// forms the request path.
		return executeApiRequest(new NotificationUpdateRequest(notificationMapper.toUpdateBody(notification)));
	}

	/**
	 * GET: notifications
	 */
	public Single<List<NotificationModel>> get() {

		return executeApiRequest(new NotificationsRequest()).map(new ApiResponseMapper(responseParser)).map(new ModelListMapper(notificationMapper));
	}
}
