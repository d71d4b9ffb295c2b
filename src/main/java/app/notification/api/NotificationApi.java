package app.notification.api;

import app.api.parser.ApiResponseMapper;
import app.api.response.ApiResponse;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.domain.notification.NotificationMapper;
import app.domain.notification.NotificationModel;
import app.notification.request.NotificationUpdateRequest;
import app.notification.request.NotificationsRequest;
import app.notification.response.NotificationResponseParser;
import k2.i_2;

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
	public i_2<ApiResponse> updateNotification(NotificationModel notification) {

		// The mapper turns the model into the update body; its guid decides which notification is
		// addressed.
		return executeApiRequest(new NotificationUpdateRequest(notificationMapper.toUpdateBody(notification)));
	}

	/**
	 * GET: notifications
	 */
	public i_2<List<NotificationModel>> get() {

		// Both injected fields are used here, so injection must have happened before calling; the
		// parser step comes before the list mapping.
		return executeApiRequest(new NotificationsRequest()).b(new ApiResponseMapper(responseParser)).b(new ModelListMapper(notificationMapper));
	}
}
