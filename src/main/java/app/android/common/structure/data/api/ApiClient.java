package app.android.common.structure.data.api;

import app.api.RequestCallFactory;
import app.api.response.ApiResponse;
import app.network.request.ApiRequest;

import rx.Single;

/**
 * A RequestCallFactory that callers hold directly to run single API requests.
 */
public class ApiClient extends RequestCallFactory {

    public Single<ApiResponse> executeAsync(ApiRequest request) {
        return execute(request).toSingle();
    }
}
