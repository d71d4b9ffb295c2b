package app.core.base.data.domain.activity.mapper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

import app.activity.db.Activity2;
import app.activity.db.ActivityMapper;
import rx.Single;
import sync.elralor.download.AppComponentHolder;

/**
 * Writes changes of stored activities (table actinst) by their local id; each Single emits the
 * number of rows changed. Changed rows are marked dirty so the next sync sends them.
 */
public class ActivityDataMapper {

    public ActivityMapper activityMapper;

    /** Flags the activity as deleted; the row stays until the sync has removed it remotely. */
    public Single<Integer> markAsDeleted(final Activity2 activity) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                activity.isDeleted = true;
                activity.isDirty = true;
                ContentValues values = new ContentValues();
                values.put("deleted", 1);
                values.put("dirty", 1);
                return update(values, activity);
            }
        });
    }

    /** Stores the activity's current values over its row. */
    public Single<Integer> updateActivityId(final Activity2 activity) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                activity.isDirty = true;
                return update(activityMapper.toContentValues(activity), activity);
            }
        });
    }

    /** Stores a new activity; emits its local id. */
    public Single<Long> insert(final Activity2 activity) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                SQLiteDatabase db = AppComponentHolder.getAppGraph().database();
                long rowId = db.insertOrThrow("actinst", null, activityMapper.toContentValues(activity));
                activity.setLocalId(rowId);
                return rowId;
            }
        });
    }

    private int update(ContentValues values, Activity2 activity) {
        SQLiteDatabase db = AppComponentHolder.getAppGraph().database();
        return db.update("actinst", values, "_id = ?", new String[]{String.valueOf(activity.localId)});
    }
}
