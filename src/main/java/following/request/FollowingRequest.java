/*
 * Builds the GET path for one page of a user's following list, with the paging carried in query
 * parameters.
 */
package following.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Locale;

public class FollowingRequest extends GetRequest {
    public int mMax;
    public int mPage;
    public int mUserId;

    /**
     * setPage and setMax raise values below 1 to 1, so page 0 becomes 1 and max -5 becomes 1.
     */
    public FollowingRequest(int userId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        this.mUserId = userId;
        setPage(page);
        setMax(max);
    }

    /** For the signed-in user's id, which the session holds as a long. */
    public FollowingRequest(long userId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        // The cast keeps the low 32 bits of the id, so ids within int range pass unchanged.
        this((int) userId, page, max);
    }

    private void setMax(int max) {
        if (max < 1) {
            max = 1;
        }
        this.mMax = max;
    }

    private void setPage(int page) {
        if (page < 1) {
            page = 1;
        }
        this.mPage = page;
    }

    @Override
    public String getPath() {
        // For user 15, page 2 and max 20 this gives user/15/following?max_results=20&page=2. The
        // fields are public and are read when this is called, not at construction.
        return Uri.parse(String.format(Locale.ENGLISH, "user/%s/following", Integer.valueOf(this.mUserId))).buildUpon().appendQueryParameter("max_results", String.valueOf(this.mMax)).appendQueryParameter("page", String.valueOf(this.mPage)).build().toString();
    }
}
