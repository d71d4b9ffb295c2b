package app.user.relation.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Locale;

/**
 * Request for obtaining the likes list of a specified user
 */
@SuppressWarnings("unused")
public class UserLikesRequest extends GetRequest {

    public final int mRemoteUserId;
    public int mMax;
    public int mPage;

    /**
     * A constructor for requests for obtaining the likes list of a specified user
     *
     * @param remoteUserId ID of the user
     * @param page         Which page of the list to fetch
     * @param max          Maximum number of items to return
     */
    public UserLikesRequest(int remoteUserId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        // @IntRange is only a lint hint. The setters below enforce the minimum of 1 at runtime.
        mRemoteUserId = remoteUserId;
        setPage(page);
        setMax(max);
    }

    private void setMax(@SuppressWarnings("SameParameterValue") int max) {
        // Values below 1 become 1. There is no upper bound.
        if (max < 1) {
            max = 1;
        }
        mMax = max;
    }

    private void setPage(int page) {
        // Page numbering starts at 1, so 0 or a negative page asks for the first page.
        if (page < 1) {
            page = 1;
        }
        mPage = page;
    }

    // GetRequest
    @Override()
    public String getPath() {
        // Example: id 42, page 3, max 10 gives "user/42/likes?max_results=10&page=3".
        return Uri.parse(String.format(Locale.ENGLISH, "user/%s/likes", mRemoteUserId)).buildUpon()
                .appendQueryParameter("max_results", String.valueOf(mMax))
                .appendQueryParameter("page", String.valueOf(mPage))
                .build().toString();
    }
}
