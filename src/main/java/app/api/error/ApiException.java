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

    public String getErrorMessage() {
        response.parseError();
        return response.getStatusMessage();
    }
}
