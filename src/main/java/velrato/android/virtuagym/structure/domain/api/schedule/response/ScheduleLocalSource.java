package velrato.android.virtuagym.structure.domain.api.schedule.response;

import app.api.response.ApiResponse;

import rx.Single;

/**
 * Answers a schedule read from the cache when the server can't be reached.
 */
public final class ScheduleLocalSource {

    public Single<ApiResponse> find(ScheduleCache cache, String path, Throwable error) {
        ApiResponse cached = cache != null ? cache.get(path) : null;
        return cached != null ? Single.just(cached) : Single.<ApiResponse>error(error);
    }
}
