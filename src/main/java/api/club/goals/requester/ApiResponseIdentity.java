package api.club.goals.requester;

import app.api.response.ApiResponse;

import rx.functions.Func1;

/**
 * This class only returns whatever response is passed into call.
 */
public final class ApiResponseIdentity<T, R> implements Func1<ApiResponse, ApiResponse> {
    /**
     * One shared raw instance is enough because call keeps no state.
     */
    public static final ApiResponseIdentity INSTANCE = new ApiResponseIdentity();

    @Override public ApiResponse call(ApiResponse response) {
        return response;
    }
}
