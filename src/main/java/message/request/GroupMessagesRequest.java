/*
 * Builds the GET path for one page of a group's messages, and the constructor clamps page and max
 * to at least 1.
 */
package message.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Locale;

public class GroupMessagesRequest extends GetRequest {

    public int mRemoteGroupId;
    public int mMax;
    public int mPage;

    public GroupMessagesRequest(int remoteId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        mRemoteGroupId = remoteId;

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
        // For group 7, page 2 and max 20, the path is group/7/messages?max_results=20&page=2.
        return Uri.parse(String.format(Locale.ENGLISH, "group/%s/messages", mRemoteGroupId)).buildUpon()
                .appendQueryParameter("max_results", String.valueOf(mMax))
                .appendQueryParameter("page", String.valueOf(mPage))
                .build()
                .toString();
    }
}
