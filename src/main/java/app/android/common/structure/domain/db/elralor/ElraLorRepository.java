package app.android.common.structure.domain.db.elralor;

import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import velrato.android.common.structure.domain.db.clubfeatures.ClubFeatureRepository;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.elralor.ElraLor;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.activity.db.Activity2;
import app.data.common.time.Timestamp;

import rx.Single;

/**
 * Writes plan definitions into the local plan table. In ElraLor, rowId holds the row id and
 * serverPlanId the server's plan id (the column pairing of ElraLorMapper).
 */
public class ElraLorRepository {
    public ActivityDataMapper activityDataMapper;
    public ActivityFormatter activityFormatter;
    public ClubFeatureRepository clubFeatureRepository;
    public ElraLorMapper mapper;

    public SQLiteDatabase database;
    public ElraLorMapper elraLorMapper;

    /** Stores the plan: over the row of the same server plan id if there is one, else as a new row. */
    public Single<Integer> insert(final ElraLor elraLor) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return store(elraLor);
            }
        });
    }

    /** Downloaded plans still in use. */
    public Single<Integer> insertActive(List<ElraLor> planDefinitions) {
        return insertAll(planDefinitions);
    }

    /** Downloaded plans deleted on the server: stored with their deleted flag, so lists skip them. */
    public Single<Integer> insertInactive(List<ElraLor> planDefinitions) {
        return insertAll(planDefinitions);
    }

    /** Writes the plan's values over its own row. */
    public Single<Integer> update(final ElraLor elraLor) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return database.update(ElraLorTable.Companion.getTABLE(), elraLorMapper.toContentValues(elraLor),
                        ElraLorTable.Companion.getId() + " = ?", new String[]{String.valueOf(elraLor.rowId)});
            }
        });
    }

    /** Removes the plan's row. */
    public Single<Integer> delete(final ElraLor elraLor) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return database.delete(ElraLorTable.Companion.getTABLE(), ElraLorTable.Companion.getId() + " = ?",
                        new String[]{String.valueOf(elraLor.rowId)});
            }
        });
    }

    /** The stored plan definition with this server plan id; null when none is stored. */
    public Single<ElraLor> get(final long planId) {
        return Single.fromCallable(new Callable<ElraLor>() {
            @Override
            public ElraLor call() throws Exception {
                try (Cursor cursor = database.query(ElraLorTable.Companion.getTABLE(), null,
                        ElraLorTable.Companion.getPlanId() + " = ?", new String[]{String.valueOf(planId)}, null, null, null, "1")) {
                    return cursor.moveToFirst() ? (ElraLor) elraLorMapper.mapCursor(cursor) : null;
                }
            }
        });
    }

    /**
     * Keeps the plan's days as its activities: rows of no user (so no diary or activity sync reads
     * them) that carry the plan's row, the day and the order within the day.
     */
    public Single<Integer> insertDays(final ElraLor elraLor) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                int count = 0;
                for (int day = 0; day < elraLor.workoutGroups.size(); day++) {
                    int order = 1;
                    for (Activity2 activity : elraLor.workoutGroups.get(day)) {
                        activity.userId = null;
                        activity.actInstId = null;
                        activity.planInstLocalId = null;
                        activity.planInstId = null;
                        activity.planDefLocalId = elraLor.rowId;
                        activity.planId = elraLor.serverPlanId;
                        activity.steps = day;
                        activity.repeatCount = order++;
                        activity.startDate = Timestamp.fromMillis(0);
                        activity.isDeleted = false;
                        activity.isDirty = false;
                        activityDataMapper.insert(activity).toBlocking().value();
                        count++;
                    }
                }
                return count;
            }
        });
    }

    /** The plan's days kept by insertDays, each in its order; deleted activities left out. */
    public Single<List<List<Activity2>>> findDays(final long rowId) {
        return Single.fromCallable(new Callable<List<List<Activity2>>>() {
            @Override
            public List<List<Activity2>> call() {
                List<List<Activity2>> days = new ArrayList<>();
                try (Cursor cursor = database.query("actinst", null, "plan_definition_local_id = ? AND user_id IS NULL AND deleted = 0",
                        new String[]{String.valueOf(rowId)}, null, null, "dayid, ord")) {
                    while (cursor.moveToNext()) {
                        Activity2 activity = activityDataMapper.activityMapper.mapCursor(cursor);
                        while (days.size() <= activity.steps) {
                            days.add(new ArrayList<Activity2>());
                        }
                        days.get(activity.steps).add(activity);
                    }
                }
                return days;
            }
        });
    }

    private Single<Integer> insertAll(final List<ElraLor> planDefinitions) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                int count = 0;
                database.beginTransaction();
                try {
                    for (ElraLor elraLor : planDefinitions) {
                        count += store(elraLor);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return count;
            }
        });
    }

    private int store(ElraLor elraLor) {
        ContentValues values = elraLorMapper.toContentValues(elraLor);
        String table = ElraLorTable.Companion.getTABLE();
        Long rowId = elraLor.rowId;
        if (rowId == null && elraLor.serverPlanId != null) {
            try (Cursor cursor = database.query(table, new String[]{ElraLorTable.Companion.getId()},
                    ElraLorTable.Companion.getPlanId() + " = ?", new String[]{String.valueOf(elraLor.serverPlanId)}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    rowId = cursor.getLong(0);
                }
            }
        }
        if (rowId != null) {
            elraLor.rowId = rowId;
            return database.update(table, values, ElraLorTable.Companion.getId() + " = ?", new String[]{String.valueOf(rowId)});
        }
        long id = database.insert(table, null, values);
        elraLor.setRowId(id);
        return id > 0 ? 1 : 0;
    }
}
