/*
 * Describes a GET call for a paged user search. The constructor normalizes its inputs so that
 * getPath always has a non-null query and a page and page size of at least 1.
 */
package app.user.search.request;

import android.net.Uri;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.api.request.GetRequest;

public class UserSearchRequest extends GetRequest {

    public int mMax;
    public int mPage;
    public String mQuery;

    public UserSearchRequest(@NonNull String query, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        setQuery(query);
        setPage(page);
        setMax(max);
    }

    private void setMax(int max) {
        // Clamps to a minimum of 1, so 0 or -5 becomes 1, while 50 stays 50.
        mMax = max < 1 ? 1 : max;
    }

    private void setPage(int page) {
        // Clamps the same way: a page of 0 is sent as page 1.
        mPage = page < 1 ? 1 : page;
    }

    private void setQuery(String query) {
        // A null query is stored as the empty string so getPath never appends a null parameter.
        mQuery = query == null ? "" : query;
    }

    @Override
    public String getPath() {
        // Uri.Builder encodes each value, so query "ann smith", max 20 and page 2 produce
        // "user/search?query=ann%20smith&max_results=20&page=2".
        return Uri.parse("user/search")
                .buildUpon()
                .appendQueryParameter("query", mQuery)
                .appendQueryParameter("max_results", String.valueOf(mMax))
                .appendQueryParameter("page", String.valueOf(mPage))
                .build()
                .toString();
    }

}
