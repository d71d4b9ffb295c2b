package fit.android.common.domain.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import app.android.common.App;
import com.crashlytics.android.Crashlytics;
import velrato.android.common.structure.domain.db.DatabaseTable;

/**
 * Opens the app database and keeps its tables current. Besides the database version, the tables
 * have their own version (setting "database_tables_version"); each table upgrades itself one
 * tables version at a time.
 */
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    /** The highest step any table's upgrade knows. */
    public static final int TABLES_VERSION = 18;

    private static final String TABLES_VERSION_KEY = "database_tables_version";

    public BaseDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public abstract List<DatabaseTable> getTables();

    /** Creates every table in its current form; the tables version is then the current one. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DatabaseTable table : getTables()) {
            table.create(db);
        }
        setTablesVersion(TABLES_VERSION);
    }

    /** Brings the tables up to {@link #TABLES_VERSION} before the versioned steps run. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeTables(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            upgradeTables(db);
        }
    }

    /**
     * Runs each table's upgrade for every tables version after the stored one. A failing step is
     * logged and skipped, so a column that already exists does not stop the others.
     */
    public void upgradeTables(SQLiteDatabase db) {
        int stored = getTablesVersion();
        if (stored >= TABLES_VERSION) {
            return;
        }
        List<DatabaseTable> tables = getTables();
        for (int version = stored + 1; version <= TABLES_VERSION; version++) {
            for (DatabaseTable table : tables) {
                try {
                    table.upgrade(db, version);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        setTablesVersion(TABLES_VERSION);
    }

    private static int getTablesVersion() {
        App.appPrefs.ensureLoaded();
        return App.appPrefs.getInt(TABLES_VERSION_KEY, 0);
    }

    private static void setTablesVersion(int version) {
        App.appPrefs.ensureLoaded();
        App.appPrefs.preferences.edit().putInt(TABLES_VERSION_KEY, version).apply();
    }
}
