/*
 * Builds the GET path for one page of users who liked a message, and the constructor clamps page
 * and max to at least 1.
 */
package message.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Locale;

public class MessageLikersRequest extends GetRequest {

    public int mRemoteId;
    public int mMax;
    public int mPage;

    public MessageLikersRequest(int remoteId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        mRemoteId = remoteId;

        setPage(page);
        setMax(max);
    }

    private void setMax(int max) {
        mMax = max < 1 ? 1 : max;
    }

    private void setPage(int page) {
        mPage = page < 1 ? 1 : page;
    }

    @Override
    public String getPath() {
        // For message 9, page 1 and max 50, the path is message/9/likes?max_results=50&page=1.
        return Uri.parse(String.format(Locale.ENGLISH, "message/%s/likes", mRemoteId)).buildUpon()
                .appendQueryParameter("max_results", String.valueOf(mMax))
                .appendQueryParameter("page", String.valueOf(mPage))
                .build()
                .toString();
    }
}
