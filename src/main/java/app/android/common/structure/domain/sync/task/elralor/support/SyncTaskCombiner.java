package app.android.common.structure.domain.sync.task.elralor.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Single;

/**
 * Runs a group of sync requests together.
 */
public final class SyncTaskCombiner {

    private SyncTaskCombiner() {
    }

    /** Emits the results of all singles, in list order; an empty list emits an empty list. */
    @SuppressWarnings("unchecked")
    public static <T> Single<List<T>> combine(List<? extends Single<? extends T>> singles) {
        if (singles.isEmpty()) {
            return Single.just(new ArrayList<T>());
        }
        return Single.zip(singles, results -> new ArrayList<>((List<T>) Arrays.asList(results)));
    }
}
