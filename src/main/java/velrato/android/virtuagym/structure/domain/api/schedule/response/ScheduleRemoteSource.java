/*
 * Hands the schedule request to the given API client and returns its asynchronous answer
 * unchanged; nothing is cached or retried here.
 */
package velrato.android.virtuagym.structure.domain.api.schedule.response;

import app.android.common.structure.data.api.ApiClient;
import app.api.response.ApiResponse;
import app.network.request.ApiRequest;

import rx.Single;

/**
 * Sends schedule requests to the platform API.
 */
public final class ScheduleRemoteSource {

    public Single<ApiResponse> fetch(ApiClient apiClient, ApiRequest request) {
        return apiClient.executeAsync(request);
    }
}
