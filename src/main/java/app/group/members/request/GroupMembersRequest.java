/*
 * Builds the relative GET path for one page of a group's member list, clamping page and page size
 * to at least 1 before they go into the query string.
 */
package app.group.members.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Locale;

public class GroupMembersRequest extends GetRequest {

    public final int mRemoteGroupId;
    public int mPage;
    public int mMax;

    public GroupMembersRequest(int remoteGroupId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        mRemoteGroupId = remoteGroupId;
        setPage(page);
        setMax(max);
    }

    @Override
    public String getPath() {
        // Locale.ENGLISH keeps the id in ASCII digits; for example, group 42 with max 20 and page
        // 2 gives "group/42/members?max_results=20&page=2".
        final String baseUrl = String.format(Locale.ENGLISH, "group/%s/members", mRemoteGroupId);

        return Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("max_results", String.valueOf(mMax))
                .appendQueryParameter("page", String.valueOf(mPage))
                .build()
                .toString();
    }

    private void setPage(int page) {
        // Values below 1, such as 0 or -5, become 1, because the @IntRange annotation is not
        // enforced at runtime.
        mPage = page < 1 ? 1 : page;
    }

    private void setMax(int max) {
        mMax = max < 1 ? 1 : max;
    }
}
