package velrato.android.common.structure.domain.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * One table of the app database: creates its current schema, and upgrades an older one step by
 * step (toVersion is the tables version being reached).
 */
public interface DatabaseTable {

    void create(SQLiteDatabase db);

    void upgrade(SQLiteDatabase db, int toVersion);
}
