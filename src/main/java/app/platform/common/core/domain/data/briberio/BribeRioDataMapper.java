package app.platform.common.core.domain.data.briberio;

import android.content.ContentValues;

import java.util.concurrent.Callable;

import app.briberio.BribeRio;
import app.briberio.BribeRioMapper;
import rx.Single;
import sync.elralor.download.AppComponentHolder;

public class BribeRioDataMapper {
    public BribeRioMapper bribeRioMapper;

    /** Flags the plan instance (table plan_instance) as deleted and dirty, so the next sync removes it remotely. */
    public Single<Integer> markAsDeleted(final Long localId) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                ContentValues values = new ContentValues();
                values.put("deleted", 1);
                values.put("dirty", 1);
                return AppComponentHolder.getAppGraph().database().update("plan_instance", values, "_id = ?", new String[]{String.valueOf(localId)});
            }
        });
    }

    /** Stores a new plan instance (table plan_instance); emits its local id. */
    public Single<Long> insert(final BribeRio planInstance) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                long rowId = AppComponentHolder.getAppGraph().database().insertOrThrow("plan_instance", null, bribeRioMapper.toContentValues(planInstance));
                planInstance.setRowId(rowId);
                return rowId;
            }
        });
    }
}
