package app.api.response;

import app.common.http.ApiErrorResponse;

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
}
