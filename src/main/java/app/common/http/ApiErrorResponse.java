package app.common.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status line, body text, method and URL of one HTTP answer. Codes 200-299 count as success.
 */
public class ApiErrorResponse {

    public final int statusCode;
    public String message;
    public final String body;
    public final String method;
    public final String url;

    public ApiErrorResponse(int statusCode, String message, String body, String method, String url) {
        this.statusCode = statusCode;
        this.message = message;
        this.body = body;
        this.method = method;
        this.url = url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    /**
     * Takes the server's own wording ("statusmessage", else "error") from a JSON error body as
     * the message; other bodies leave the HTTP reason phrase in place.
     */
    public void parseError() {
        if (body == null || body.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            String serverMessage = json.optString("statusmessage", json.optString("error", ""));
            if (!serverMessage.isEmpty()) {
                message = serverMessage;
            }
        } catch (JSONException e) {
            // not a JSON body
        }
    }
}
