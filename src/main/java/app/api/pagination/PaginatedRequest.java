/*
 * Collects a paged list by blocking on each page's request and then its parse, in turn, on the
 * subscribing thread, and stops early if the subscriber unsubscribes.
 */
package app.api.pagination;

import app.api.response.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Fetches pages 1, 2, ... of {@code maxPerPage} results until a page comes back shorter, and
 * emits all results together. Any failing page fails the whole Single.
 */
public abstract class PaginatedRequest<T> implements Single.OnSubscribe<List<T>> {

    public final int maxPerPage;

    public PaginatedRequest(int maxPerPage) {
        this.maxPerPage = maxPerPage;
    }

    public abstract Single<ApiResponse> executePaginatedApiRequest(int page, int maxPerPage);

    public abstract Single<List<T>> parseResult(ApiResponse response);

    @Override
    public void call(SingleSubscriber<? super List<T>> subscriber) {
        List<T> results = new ArrayList<>();
        try {
            int page = 1;
            while (!subscriber.isUnsubscribed()) {
                ApiResponse response = executePaginatedApiRequest(page, maxPerPage).toBlocking().value();
                List<T> pageResults = parseResult(response).toBlocking().value();
                if (pageResults != null) {
                    results.addAll(pageResults);
                }
                // With maxPerPage 20, pages of 20, 20 and 7 items make three requests and emit 47
                // results. If exactly 40 items exist, a third request returning 0 items is what
                // ends the loop.
                if (pageResults == null || pageResults.size() < maxPerPage) {
                    break;
                }
                page++;
            }
        } catch (Throwable e) {
            // Results gathered from earlier pages are dropped, and only the error is emitted.
            subscriber.onError(e);
            return;
        }
        subscriber.onSuccess(results);
    }
}
