package app.api.pagination;

import app.api.response.ApiResponse;

import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

/**
 * One page of a list that the server hands out from a position (cursor) on: {@link #pageCall} is the
 * call for that page, set by whoever positions the pager; {@link #parseResponse} turns its answer
 * into items. Without a call the page fails.
 */
public abstract class CursorPaginatedRequest<T> implements Single.OnSubscribe<List<T>> {

    public Single<ApiResponse> pageCall;

    public abstract Single<List<T>> parseResponse(ApiResponse apiResponse);

    @Override
    public void call(SingleSubscriber<? super List<T>> subscriber) {
        if (pageCall == null) {
            subscriber.onError(new IllegalStateException("no call set for this page"));
            return;
        }
        pageCall.flatMap(this::parseResponse).subscribe(subscriber);
    }
}
