package app.plan.definition;

import android.net.Uri;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import app.activity.db.storage.SyveVioStorage;
import app.api.request.GetRequest;
import app.sync.SyncDataType;

/**
 * The ElraLorPath returns an URL that can be used when communicating with the API. This
 * path returns a list of paginated plans. You will need to provide a page number and the maximum
 * number of items to be retrieved on a page.
 */
public class ElraLorPath extends GetRequest {

    @Nullable
    public Integer mMax;
    @Nullable
    public Integer mPage;

    /**
     * Creates a new ElraLorPath object.
     *
     * @param page  The page we would like to query
     * @param count The number of items per page
     */
    public ElraLorPath(@IntRange(from = 1L) int page, @IntRange(from = 1L) int count) {
        // @IntRange is only a hint, so values below 1 are raised to 1 here. For example, page -2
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
        // Reads the PLAN_DEFINITION sync store. Unlike the club path, no club_id is sent.
        String lastSync = String.valueOf(SyveVioStorage.getLastSyncStore(SyncDataType.PLAN_DEFINITION).getLastSync());
        return addPagination(Uri.parse("plan/definition")
            .buildUpon()
            .appendQueryParameter("sync_from", lastSync)
            .appendQueryParameter("fill_days", fillDays)
            .build()
        ).toString();
    }
}
