package app.data.db.activity.query;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

import rx.Single;
import sync.elralor.download.AppComponentHolder;

/**
 * Marks every stored activity of one plan instance (by its local or remote id) as deleted and
 * dirty, so the next sync removes them remotely; emits how many activities it counted.
 */
public class ActivityCountQuery {

    public final Long planInstLocalId;
    public final long planInstRemoteId;

    public ActivityCountQuery(Long planInstLocalId, long planInstRemoteId) {
        this.planInstLocalId = planInstLocalId;
        this.planInstRemoteId = planInstRemoteId;
    }

    public Single<Integer> execute() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                SQLiteDatabase db = AppComponentHolder.getAppGraph().database();
                ContentValues values = new ContentValues();
                values.put("deleted", 1);
                values.put("dirty", 1);
                return db.update("actinst", values, "deleted = 0 AND (planinst_local_id = ? OR (planinstid > 0 AND planinstid = ?))",
                        new String[]{String.valueOf(planInstLocalId), String.valueOf(planInstRemoteId)});
            }
        });
    }
}
