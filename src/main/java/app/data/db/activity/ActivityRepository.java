package app.data.db.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.activity.db.Activity2;
import app.activity.db.ActivityMapper;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.UserDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Single;
import sync.elralor.download.AppComponentHolder;

/**
 * Reads the current user's stored activities (table actinst) that are not marked deleted.
 */
public class ActivityRepository {

    public ActivityMapper activityMapper;
    public UserDetails userDetails;

    /** The activities planned on the given day, in diary order. */
    public Single<List<Activity2>> findAllForDay(Timestamp day) {
        return findAllBetween(day.getStartOfDay().getDatabaseValue(), day.getEndOfDay().getDatabaseValue());
    }

    /**
     * The activities of one plan instance (by its local or remote id) planned on the given day or
     * later.
     */
    public Single<List<Activity2>> findAllFromDate(Timestamp from, long planInstLocalId, long planInstRemoteId) {
        return query("timestamp >= ? AND (planinst_local_id = ? OR (planinstid > 0 AND planinstid = ?))",
                String.valueOf(from.getStartOfDay().getDatabaseValue()),
                String.valueOf(planInstLocalId),
                String.valueOf(planInstRemoteId));
    }

    /** The activities planned between the two database times (both included), in diary order. */
    public Single<List<Activity2>> findAllBetween(long start, long end) {
        return query("timestamp >= ? AND timestamp <= ?", String.valueOf(start), String.valueOf(end));
    }

    /** The activity with this local id, as a list of one (empty when it is gone or deleted). */
    public Single<List<Activity2>> findByLocalId(long localId) {
        return query("_id = ?", String.valueOf(localId));
    }

    private Single<List<Activity2>> query(final String where, final String... args) {
        return Single.fromCallable(new Callable<List<Activity2>>() {
            @Override
            public List<Activity2> call() {
                SQLiteDatabase db = AppComponentHolder.getAppGraph().database();
                String[] selectionArgs = new String[args.length + 1];
                selectionArgs[0] = String.valueOf(userDetails.getUserId());
                System.arraycopy(args, 0, selectionArgs, 1, args.length);
                List<Activity2> activities = new ArrayList<>();
                Cursor cursor = db.query("actinst", null, "user_id = ? AND deleted = 0 AND " + where,
                        selectionArgs, null, null, "timestamp ASC, ord ASC");
                try {
                    while (cursor.moveToNext()) {
                        activities.add(activityMapper.mapCursor(cursor));
                    }
                } finally {
                    cursor.close();
                }
                return activities;
            }
        });
    }
}
