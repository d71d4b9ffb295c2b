package app.db.query.factory;

import android.database.Cursor;

import java.util.concurrent.Callable;

import rx.Single;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.data.db.QueryBuilder;

/**
 * Creates query builders for the stores and runs their queries.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static QueryBuilder createQueryBuilder() {
        return new QueryBuilder();
    }

    public static QueryBuilder newQueryBuilder() {
        return createQueryBuilder();
    }

    /** Runs the query on the app database when subscribed; the cursor goes to the caller. */
    public static Single<Cursor> selectEntities(final QueryBuilder.Query query) {
        return Single.fromCallable(new Callable<Cursor>() {
            @Override
            public Cursor call() {
                return AppComponentHolder.getAppGraph().database().rawQuery(query.sql, query.args);
            }
        });
    }
}
