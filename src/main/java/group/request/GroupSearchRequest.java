/*
 * Builds the GET path for a paged group search within one club. The constructor passes its inputs
 * through private setters. These replace a null query with an empty string and raise a page or
 * size below 1 to 1, so getPath never sees them out of range.
 */
package group.request;

import android.net.Uri;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.api.request.GetRequest;

public class GroupSearchRequest extends GetRequest {

    public String mQuery;
    public int mMax;
    public int mPage;
    public long mClubId;

    public GroupSearchRequest(
            @NonNull String query,
            @IntRange(from = 1) int page,
            @IntRange(from = 1) int maxResults,
            long clubId
    ) {
        setQuery(query);
        setPage(page);
        setMax(maxResults);

        mClubId = clubId;
    }

    private void setMax(int maxResults) {
        mMax = maxResults < 1 ? 1 : maxResults;
    }

    private void setPage(int page) {
        mPage = page < 1 ? 1 : page;
    }

    private void setQuery(String query) {
        mQuery = query == null ? "" : query;
    }

    @Override
    public String getPath() {
        // Uri.Builder percent-encodes each value, so query "run club", page 2, max 20 and club 5
        // give "group/search?query=run%20club&max_results=20&page=2&club_id=5&act_as_club=5"; the
        // club id is sent under both names.
        return Uri.parse("group/search")
                .buildUpon()
                .appendQueryParameter("query", mQuery)
                .appendQueryParameter("max_results", String.valueOf(mMax))
                .appendQueryParameter("page", String.valueOf(mPage))
                .appendQueryParameter("club_id", String.valueOf(mClubId))
                .appendQueryParameter("act_as_club", String.valueOf(mClubId))
                .build()
                .toString();
    }
}
