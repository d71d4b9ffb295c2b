/*
 * Describes a JSON PUT that leaves an event's waiting list, with the path built from the club id
 * and event guid and the given body sent unchanged.
 */
package app.event.request;

import androidx.annotation.NonNull;

import app.api.request.JsonPutRequest;
import app.event.body.EventRequestBody;
import app.util.helper.DialogHelper;

import org.json.JSONObject;

/**
 * Request to leave the waiting list of an event.
 */

public final class LeaveWaitingListRequest extends JsonPutRequest {

	public final String eventGuid;
	public final long clubId;
	public final EventRequestBody requestBody;

	public LeaveWaitingListRequest(@NonNull String eventGuid,
								   long clubId,
								   @NonNull EventRequestBody requestBody) {
		this.eventGuid = eventGuid;
		this.clubId = clubId;
		this.requestBody = requestBody;
	}

	@Override
	public String getPath() {
		// Order matters: clubId fills the first %s and eventGuid the second, so club 3 and guid
		// "e9" give "club/3/event/e9/waitinglist/leave".
		final Object[] args = {clubId, eventGuid};
		return DialogHelper.format(args, args.length, "club/%s/event/%s/waitinglist/leave",
				"java.lang.String.format(format, *args)");
	}

	@Override
	public JSONObject getJsonRequestBody() {
		return this.requestBody;
	}
}
