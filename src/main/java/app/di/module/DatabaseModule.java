/*
 * Holds one database reference, given at construction, in a field that cannot be reassigned.
 */
package app.di.module;

import android.database.sqlite.SQLiteDatabase;

/**
 * The app's open database.
 */
public class DatabaseModule {

    public final SQLiteDatabase database;

    public DatabaseModule(SQLiteDatabase database) {
        this.database = database;
    }
}
