package app.android.common.structure.domain.db.elralor;

import club.solbevex.ClubFeatureFlags;
import app.data.db.activity.ActivityRepository;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.elralor.ElraLor;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Single;

/**
 * Reads plan definitions from the local plan table. Rows whose goal is unknown are skipped.
 */
public class UsedElraLorRepository {
    public ActivityRepository activityRepository;
    public ClubFeatureFlags clubFeatureFlags;

    public SQLiteDatabase database;
    public ElraLorMapper elraLorMapper;

    /** The plan of this row id, or null. */
    public Observable<ElraLor> findById(final long id) {
        return Observable.fromCallable(new Callable<ElraLor>() {
            @Override
            public ElraLor call() {
                return first(ElraLorTable.Companion.getId() + " = ?", String.valueOf(id));
            }
        });
    }

    /** The stored copy of the server's plan with this id, or null. */
    public Single<ElraLor> findByRemoteId(final long planId) {
        return Single.fromCallable(new Callable<ElraLor>() {
            @Override
            public ElraLor call() {
                return first(ElraLorTable.Companion.getPlanId() + " = ?", String.valueOf(planId));
            }
        });
    }

    /** Plans changed or deleted here and not yet sent, deleted ones included. */
    public Single<List<ElraLor>> findDirty() {
        return Single.fromCallable(new Callable<List<ElraLor>>() {
            @Override
            public List<ElraLor> call() {
                return select(ElraLorTable.Companion.getDirty() + " = ?", "1");
            }
        });
    }

    /** Plans in use: not deleted, newest order first. */
    public Single<List<ElraLor>> findAll() {
        return Single.fromCallable(new Callable<List<ElraLor>>() {
            @Override
            public List<ElraLor> call() {
                return select(ElraLorTable.Companion.getDeleted() + " = ?", "0");
            }
        });
    }

    /** The order value for a new plan: one above the highest stored, so it sorts first. */
    public Observable<Integer> getCreatedTime() {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                try (Cursor cursor = database.rawQuery("SELECT MAX(" + ElraLorTable.Companion.getCreatedTime() + ") FROM "
                        + ElraLorTable.Companion.getTABLE(), null)) {
                    return cursor.moveToFirst() ? cursor.getInt(0) + 1 : 1;
                }
            }
        });
    }

    private ElraLor first(String selection, String arg) {
        List<ElraLor> found = select(selection, arg);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<ElraLor> select(String selection, String arg) {
        List<ElraLor> plans = new ArrayList<>();
        try (Cursor cursor = database.query(ElraLorTable.Companion.getTABLE(), null, selection, new String[]{arg}, null, null,
                ElraLorTable.Companion.getCreatedTime() + " DESC")) {
            while (cursor.moveToNext()) {
                try {
                    plans.add((ElraLor) elraLorMapper.mapCursor(cursor));
                } catch (InvalidCursorException e) {
                    e.printStackTrace();
                }
            }
        }
        return plans;
    }
}
