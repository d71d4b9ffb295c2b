package app.android.common.structure.data.api;

import app.android.common.core.data.api.header.HeaderInterceptor;
import app.fit.common.structure.core.api.header.HeaderProvider;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.domain.UserDetails;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.api.response.ApiResponse;
import app.network.request.ApiRequest;

import rx.Single;
import rx.Subscriber;

/**
 * A RequestCallFactory that callers hold directly to run single API requests.
 */
public class ApiClient extends RequestCallFactory {
    public HeaderInterceptor headerInterceptor;
    public HeaderProvider headerProvider;
    public RequestCallFactory requestCallFactory;
    public ResourceRetriever resourceRetriever;
    public UserDetails userDetails;

    /** The graph hands the resources in as resourceRetriever; failed calls are logged by an ErrorReporter. */
    @Override
    public BaseCallback createCallback(Subscriber<? super ApiResponse> subscriber) {
        if (resourceProvider == null) {
            resourceProvider = resourceRetriever;
        }
        if (cache == null) {
            cache = new ErrorReporter();
        }
        return super.createCallback(subscriber);
    }

    public Single<ApiResponse> executeAsync(ApiRequest request) {
        return execute(request).toSingle();
    }
}
