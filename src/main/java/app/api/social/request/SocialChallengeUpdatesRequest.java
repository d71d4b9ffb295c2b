/*
 * Builds the paged GET path for the updates posted under one challenge, with the page size and
 * page number as query parameters.
 */
package app.api.social.request;

import android.net.Uri;

import java.util.Locale;

import app.api.request.GetRequest;

public class SocialChallengeUpdatesRequest extends GetRequest {

    public long mChallengeId;
    public int mPage;
    public int mMax;

    public SocialChallengeUpdatesRequest(long challengeId, int page, int max) {
        mChallengeId = challengeId;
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
        // Challenge 9, page 1 and max 10 give challenge/9/updates?max_results=10&page=1; the query
        // carries the values exactly as they are held in mMax and mPage.
        return Uri
                .parse(String.format(Locale.ENGLISH, "challenge/%s/updates", mChallengeId))
                .buildUpon()
                .appendQueryParameter("max_results", String.valueOf(mMax))
                .appendQueryParameter("page", String.valueOf(mPage))
                .build().toString();
    }
}
