package app.db.query.factory;

import velrato.android.common.structure.data.db.QueryBuilder;

/**
 * Creates query builders for the stores.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static QueryBuilder createQueryBuilder() {
        return new QueryBuilder();
    }
}
