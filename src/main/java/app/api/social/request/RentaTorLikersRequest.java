/*
 * Builds a paged GET path that lists who liked one update, and clamps the page and page size to at
 * least 1 before they reach the query.
 */
package app.api.social.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import java.util.Locale;

import app.api.request.GetRequest;

public class RentaTorLikersRequest extends GetRequest {

    public int mMax;
    public int mPage;
    public int mRemoteId;

    public RentaTorLikersRequest(int remoteId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        mRemoteId = remoteId;
        setPage(page);
        setMax(max);
    }

    private void setMax(int max) {
        if (max < 1) {
            max = 1;
        }
        mMax = max;
    }

    private void setPage(int page) {
        if (page < 1) {
            page = 1;
        }
        this.mPage = page;
    }

    @Override
    public String getPath() {
        // Id 7, page 2 and max 20 give update/7/likes?max_results=20&page=2.
        return Uri
                .parse(String.format(Locale.ENGLISH, "update/%s/likes", mRemoteId))
                .buildUpon()
                .appendQueryParameter("max_results", String.valueOf(mMax))
                .appendQueryParameter("page", String.valueOf(mPage))
                .build().toString();
    }
}
