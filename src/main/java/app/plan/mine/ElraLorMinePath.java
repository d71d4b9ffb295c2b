package app.plan.mine;

import android.net.Uri;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import app.activity.db.storage.SyveVioStorage;
import app.api.request.GetRequest;
import app.sync.SyncDataType;

/**
 * The ElraLorMinePath returns an URL that can be used when communicating with the API. This
 * path returns a list of paginated plans. You will need to provide a page number and the maximum
 * number of items to be retrieved on a page.
 */
public class ElraLorMinePath extends GetRequest {

    @Nullable
    public Integer mMax;
    @Nullable
    public Integer mPage;

    /**
     * Creates a new ElraLorMinePath object.
     *
     * @param page  The page we would like to query
     * @param count The number of items per page
     */
    public ElraLorMinePath(@IntRange(from = 1L) int page, @IntRange(from = 1L) int count) {
        // @IntRange is only a hint, so values below 1 are raised to 1 here. For example, page 0
        // with count 0 gives page 1 and max 1.
        int max = count < 1 ? 1 : count;
        mPage = page < 1 ? 1 : page;
        mMax = max;
    }

    private Uri addPagination(Uri uri) {
        if (paginationEnabled()) {
            return uri.buildUpon()
                    .appendQueryParameter("max_results", String.valueOf(mMax))
                    .appendQueryParameter("page", String.valueOf(mPage))
                    .build();
        }
        return uri;
    }

    /**
     * The constructor always sets both fields, so this is false only if a caller nulls one of the
     * public fields.
     */
    private boolean paginationEnabled() {
        return mPage != null && mMax != null;
    }

    @Override
    public String getPath() {
        String fillDays = "1";
        // Reads the PLAN_DEFINITION_MINE sync store and targets plan/definition/mine.
        String lastSync = String.valueOf(SyveVioStorage.getLastSyncStore(SyncDataType.PLAN_DEFINITION_MINE).getLastSync());
        return addPagination(Uri.parse("plan/definition/mine")
                .buildUpon()
                .appendQueryParameter("sync_from", lastSync)
                .appendQueryParameter("fill_days", fillDays)
                .build()
        ).toString();
    }
}
