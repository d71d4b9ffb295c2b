/*
 * GET request for activities changed since the last activity sync, with optional paging. sync_from
 * is that sync time in seconds, read from storage each time getPath runs.
 */
package app.api.activity.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.activity.db.storage.SyveVioStorage;
import app.api.request.GetRequest;
import app.sync.SyncDataType;

public class ActivityListRequest extends GetRequest {
    /**
     * Both fields stay null with the no-argument constructor, which turns paging off.
     */
    public Integer mMax = null;
    public Integer mPage = null;

    public ActivityListRequest() {
    }

    // Page and page size are clamped to at least 1.
    public ActivityListRequest(@IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        if (max < 1) {
            max = 1;
        }
        this.mPage = Integer.valueOf(page < 1 ? 1 : page);
        this.mMax = Integer.valueOf(max);
    }

    private boolean paginationEnabled() {
        return (this.mPage == null || this.mMax == null) ? false : true;
    }

    @Override
    public String getPath() {
        String syncFrom = String.valueOf(getSyncFromInSeconds());
        Uri.Builder builder = Uri.parse("activity").buildUpon().appendQueryParameter("sync_from", syncFrom);
        // The paging parameters are added only when both values are set. For example, page 0 with
        // max 50 becomes activity?sync_from=S&max_results=50&page=1.
        if (paginationEnabled()) {
            builder = builder.appendQueryParameter("max_results", String.valueOf(this.mMax)).appendQueryParameter("page", String.valueOf(this.mPage));
        }
        return builder.build().toString();
    }

    public long getSyncFromInSeconds() {
        return SyveVioStorage.getLastSync(SyncDataType.ACTIVITY).getSeconds();
    }
}
