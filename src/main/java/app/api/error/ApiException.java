package app.api.error;

import app.common.http.ApiErrorResponse;

/**
 * Carries an unsuccessful answer (HTTP error or, as status 599, a transport failure).
 */
public class ApiException extends RuntimeException {

    public final ApiErrorResponse response;

    public ApiException(ApiErrorResponse response) {
        super(response.method + " " + response.url + " -> " + response.statusCode + " " + response.message);
        this.response = response;
    }

    /** True when the server failed (a 5xx answer), not the request. */
    public boolean isServerError() {
        return response.statusCode >= 500 && response.statusCode < 599;
    }

    public String getErrorMessage() {
        response.parseError();
        return response.getStatusMessage();
    }
}
