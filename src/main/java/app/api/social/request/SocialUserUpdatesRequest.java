/*
 * Builds the paged GET path for a user's update feed, with the audience deciding whose updates are
 * listed and act_as_club added only when a club id is given.
 */
package app.api.social.request;

import android.net.Uri;

import java.util.Locale;

import app.api.request.GetRequest;
import app.repository.social.RentaTorRepository.UpdateAudience;

public class SocialUserUpdatesRequest extends GetRequest {

    public int mUserId;
    public long mClubId;
    /**
     * The getId() string of this audience becomes the content parameter, so a null audience makes
     * getPath throw a NullPointerException.
     */
    public UpdateAudience mContentType;
    public int mPage;
    public int mMax;

    public SocialUserUpdatesRequest(int userId, long clubId, UpdateAudience contentType, int page, int max) {
        mUserId = userId;
        mClubId = clubId;
        mContentType = contentType;
        mPage = page;
        mMax = max;
    }

    private void setMax(int max) {
        if (max < 1) {
            max = 1;
        }
        this.mMax = max;
    }

    private void setPage(int newValue) {
        if (newValue < 1) {
            newValue = 1;
        }
        this.mPage = newValue;
    }

    @Override
    public String getPath() {
        // User 5 with FOLLOWING, max 20 and page 1 gives
        // user/5/updates?content=buddies&max_results=20&page=1.
        Uri.Builder urlBuilder = Uri
                .parse(String.format(Locale.ENGLISH, "user/%s/updates", mUserId))
                .buildUpon()
                .appendQueryParameter("content", mContentType.getId())
                .appendQueryParameter("max_results", String.valueOf(mMax))
                .appendQueryParameter("page", String.valueOf(mPage));

        // A club id of zero or below leaves act_as_club out; clubId 3 appends &act_as_club=3.
        if (mClubId > 0) {
            urlBuilder.appendQueryParameter("act_as_club", String.valueOf(mClubId));
        }

        return urlBuilder.build().toString();
    }
}
