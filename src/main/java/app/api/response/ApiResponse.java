package app.api.response;

import app.common.http.ApiErrorResponse;
import app.data.common.time.Timestamp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An API answer whose body has been read into a string.
 */
public class ApiResponse extends ApiErrorResponse {

    public ApiResponse(int statusCode, String message, String body, String method, String url) {
        super(statusCode, message, body, method, url);
    }

    public ApiResponse(ApiErrorResponse response) {
        this(response.statusCode, response.message, response.body, response.method, response.url);
    }

    /**
     * The server time of the answer: the "timestamp" field (seconds) of the JSON body, 0 when the
     * body has none.
     */
    public Timestamp getTimestamp() {
        long seconds = 0;
        if (body != null && !body.isEmpty()) {
            try {
                seconds = new JSONObject(body).optLong("timestamp", 0);
            } catch (JSONException e) {
                // not a JSON object
            }
        }
        return Timestamp.fromSeconds(seconds);
    }

    public Timestamp getServerTimestamp() {
        return getTimestamp();
    }
}
