/*
 * Parses the notification list response. The base ApiResponseParser is told to deserialize into
 * NotificationApiResponse, with NotificationJsonModel as the item type, and the empty @Inject
 * constructor lets it be injected.
 */
package app.notification.response;

import app.api.parser.ApiResponseParser;
import velrato.android.virtuagym.structure.domain.api.notification.jsonmodel.NotificationJsonModel;
import velrato.android.virtuagym.structure.domain.api.notification.response.NotificationApiResponse;

import javax.inject.Inject;

public class NotificationResponseParser extends ApiResponseParser<NotificationApiResponse, NotificationJsonModel> {

	@Inject
	public NotificationResponseParser() {
	}

	@Override
	public Class<NotificationApiResponse> getApiResponseType() {
		return NotificationApiResponse.class;
	}

}
