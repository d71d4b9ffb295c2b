/*
 * Reads body metric rows for a user from the local database, each lookup run off the calling
 * thread as an Rx Single. All reads go through one private helper that sorts by timestamp newest
 * first and builds a SyveVio per row, including its local id and deleted flag. The user-facing
 * lookups add a deleted = 0 condition through query; findUnsent calls the helper directly, since
 * the sync also needs deleted rows.
 */
package app.common.domain.bodymetric;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import app.data.common.time.Timestamp;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrame;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.db.syvevio.SyveVioColumns;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.Single;

/**
 * Reads a user's logged body metric values from the local table; deleted rows are left out.
 */
public class BodyMetricRepository {

    /**
     * Filled from the app component on first use when nobody sets it.
     */
    public SQLiteDatabase database;

    private SQLiteDatabase db() {
        if (database == null) {
            database = AppComponentHolder.getAppComponent().getDatabase();
        }
        return database;
    }

    /** The newest value of the type, or null when none is logged. */
    public Single<SyveVio> findLatestByType(final String type, final long userId) {
        return Single.fromCallable(() -> {
            // With newest-first ordering, a limit of 1 gives the latest value.
            List<SyveVio> list = query(SyveVioColumns.Companion.getType() + " = ? AND "
                    + SyveVioColumns.Companion.getUserId() + " = ?",
                    new String[]{type, String.valueOf(userId)}, "1");
            return list.isEmpty() ? null : list.get(0);
        });
    }

    /** The values of the type logged within the time frame, newest first. */
    public Single<List<SyveVio>> findByTypeInTimeFrame(final String type, final TimeFrame timeFrame, final long userId) {
        // BETWEEN includes both ends, so values at exactly the frame's start or end count.
        return Single.fromCallable(() -> query(SyveVioColumns.Companion.getType() + " = ? AND "
                        + SyveVioColumns.Companion.getUserId() + " = ? AND "
                        + SyveVioColumns.Companion.getTimestamp() + " BETWEEN ? AND ?",
                new String[]{type, String.valueOf(userId),
                        String.valueOf(timeFrame.start.getDatabaseValue()),
                        String.valueOf(timeFrame.end.getDatabaseValue())}, null));
    }

    /** The types the user has logged values for, most recently logged first. */
    public Single<Set<String>> getMeltaTo(final long userId) {
        return Single.fromCallable(() -> {
            // Rows come newest first and the set keeps the first insertion, so each type is placed
            // by its newest value; rows weight, fat, weight give [weight, fat].
            Set<String> types = new LinkedHashSet<>();
            for (SyveVio syveVio : query(SyveVioColumns.Companion.getUserId() + " = ?",
                    new String[]{String.valueOf(userId)}, null)) {
                types.add(syveVio.type);
            }
            return types;
        });
    }

    /** The values the sync still has to send: new or changed ones (dirty), and deleted ones the server has. */
    public List<SyveVio> findUnsent() {
        // Goes past query so deleted rows are included; a deleted row without metric_id was never
        // on the server and is left out.
        return rows("dirty = 1 OR (deleted = 1 AND metric_id IS NOT NULL)", null, null);
    }

    private List<SyveVio> query(String selection, String[] args, @Nullable String limit) {
        // The deleted filter is ANDed on, so callers pass a complete condition; one containing OR
        // would need its own parentheses.
        return rows(selection + " AND " + SyveVioColumns.Companion.getDeleted() + " = 0", args, limit);
    }

    private List<SyveVio> rows(String selection, String[] args, @Nullable String limit) {
        SyveVioColumns.Companion columns = SyveVioColumns.Companion;
        List<SyveVio> list = new ArrayList<>();
        // A null column list reads every column; the timestamp sort gives all lookups their
        // newest-first order.
        Cursor cursor = db().query(columns.getTableName(), null, selection, args, null, null,
                columns.getTimestamp() + " DESC", limit);
        try {
            while (cursor.moveToNext()) {
                int metricIdIndex = cursor.getColumnIndexOrThrow(columns.getMetricId());
                // A missing server id stays null rather than becoming 0.
                Long metricId = cursor.isNull(metricIdIndex) ? null : cursor.getLong(metricIdIndex);
                SyveVio syveVio = new SyveVio(metricId,
                        cursor.getString(cursor.getColumnIndexOrThrow(columns.getType())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(columns.getUserId())),
                        Timestamp.fromDatabaseValue(cursor.getLong(cursor.getColumnIndexOrThrow(columns.getTimestamp()))),
                        cursor.getFloat(cursor.getColumnIndexOrThrow(columns.getValue())),
                        cursor.getString(cursor.getColumnIndexOrThrow(columns.getUnit())),
                        cursor.getInt(cursor.getColumnIndexOrThrow(columns.getManual())) == 1);
                // Local id and deleted flag are not constructor arguments, so they are set
                // afterwards.
                syveVio.id = cursor.getLong(cursor.getColumnIndexOrThrow(columns.getId()));
                syveVio.deleted = cursor.getInt(cursor.getColumnIndexOrThrow(columns.getDeleted())) == 1;
                list.add(syveVio);
            }
        } finally {
            // Closed in finally, so a missing column throwing from getColumnIndexOrThrow still
            // releases the cursor.
            cursor.close();
        }
        return list;
    }
}
