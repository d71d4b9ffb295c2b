package app.sync.coach.activity;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.activity.db.Activity2;
import app.activity.db.ActivityMapper;
import fit.android.common.domain.data.db.activitytable.ActivityTable;
import rx.functions.Func1;
import sync.elralor.download.AppComponentHolder;

/**
 * Stores downloaded activities (the user's, or a coach client's) in table actinst: each over its
 * row with the same server id, or as a new row; answers how many were stored.
 */
public class ClientActivityWriter implements Func1<List<?>, Integer> {

    public ActivityMapper mapper;

    @Override
    public Integer call(List<?> activities) {
        SQLiteDatabase database = AppComponentHolder.getAppGraph().database();
        int stored = 0;
        for (Object item : activities) {
            Activity2 activity = (Activity2) item;
            ContentValues values = mapper.toContentValues(activity);
            values.remove("_id");
            Long remoteId = activity.getRemoteId();
            if (remoteId == null || database.update(ActivityTable.TABLE_NAME, values, "actinstid = ?", new String[]{String.valueOf(remoteId)}) == 0) {
                database.insert(ActivityTable.TABLE_NAME, null, values);
            }
            stored++;
        }
        return stored;
    }
}
