package app.event.body;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON body of the join/leave calls on a club event; a cancel reason goes along as "reason".
 */
public final class EventRequestBody extends JSONObject {

    public EventRequestBody() {
        this(null);
    }

    public EventRequestBody(String reason) {
        if (reason != null && !reason.isEmpty()) {
            try {
                put("reason", reason);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
