/*
 * Checks the two ways DatabaseHelper opens a database. A fresh file gets the full schema, version
 * 112 and a tables-version pref of 18. A file built at version 75 by a plain SQLiteOpenHelper is
 * upgraded by opening it with DatabaseHelper: the test sets the prefs and a club sync time first,
 * then checks the migrated column values, the new tables and the reset sync time. tableExists and
 * single are small cursor helpers that always close their cursor.
 */
package app.database.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.activity.db.storage.SyveVioStorage;
import app.TestApplication;
import app.android.common.App;
import app.data.common.time.Timestamp;
import app.sync.SyncDataType;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class DatabaseHelperTest {

    private Context context;

    @Before
    public void setUp() {
        // TestApplication publishes the app's prefs and app info (App.appPrefs, App.appInfo).
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void freshInstallCreatesTheSchema() {
        SQLiteDatabase db = new DatabaseHelper(context, "fresh.db").getWritableDatabase();

        // 112 is the version DatabaseHelper creates and upgrades to; both tests expect it.
        assertEquals(112, db.getVersion());
        for (String table : new String[]{"actinst", "activitydef", "bodymetricdef", "club", "fitgroup", "plan",
                "plan_instance", "navigation_item", "notification", "coach"}) {
            assertTrue("table " + table, tableExists(db, table));
        }
        // The activity definition columns that mappers write exist under their names.
        db.execSQL("INSERT INTO activitydef (actdefid, name, name_safe, activitytype, difficulty, ord, met, pro, def_set_type)"
                + " VALUES (7, 'Squat', 'squat', 1, 2, 3, 4.5, 0, 0)");
        // A fresh create leaves the tables-version pref at 18, the same value the upgrade test
        // writes before opening.
        assertEquals(18, App.appPrefs.getInt("database_tables_version", 0));
    }

    @Test
    public void upgradeFromVersion75RunsTheSteps() {
        // Builds a version-75 file holding only three tables with one row each. onUpgrade is empty
        // because this helper only ever creates the file.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "old.db", null, 75) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE actinst (_id INTEGER PRIMARY KEY AUTOINCREMENT, actdefid INTEGER, timestamp INTEGER, inst_rest_period INTEGER)");
                db.execSQL("CREATE TABLE activitydef (_id INTEGER PRIMARY KEY AUTOINCREMENT, actdefid INTEGER, name TEXT, rest_period INTEGER)");
                db.execSQL("CREATE TABLE plan (_id INTEGER PRIMARY KEY AUTOINCREMENT, planid INTEGER, is_mine INTEGER, dirty INTEGER)");
                db.execSQL("INSERT INTO actinst (actdefid, timestamp, inst_rest_period) VALUES (1, 1000, 30)");
                db.execSQL("INSERT INTO activitydef (actdefid, name, rest_period) VALUES (1, 'Row', 45)");
                db.execSQL("INSERT INTO plan (planid, is_mine, dirty) VALUES (5, 1, 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        old.getWritableDatabase();
        // Closed so that DatabaseHelper reopens the same file and finds version 75.
        old.close();
        // commit() writes synchronously, so the value is stored before DatabaseHelper reads it.
        App.appPrefs.preferences.edit().putInt("database_tables_version", 18).commit();
        // A non-zero club sync time, so the final assertion can see the upgrade reset it to 0.
        SyveVioStorage.setLastSync(SyncDataType.CLUB, Timestamp.fromSeconds(1500));

        SQLiteDatabase db = new DatabaseHelper(context, "old.db").getWritableDatabase();

        assertEquals(112, db.getVersion());
        // The single rest value of 30 becomes a comma list of five 30s, one per set. The
        // definition's 45 becomes five 45s in the same way.
        assertEquals("30,30,30,30,30", single(db, "SELECT rests_after_sets FROM actinst"));
        assertEquals("45,45,45,45,45", single(db, "SELECT def_rests_after_sets FROM activitydef"));
        assertEquals("0", single(db, "SELECT set_type FROM actinst"));
        // The plan row starts with dirty = 0 and leaves the upgrade marked dirty.
        assertEquals("1", single(db, "SELECT dirty FROM plan WHERE planid = 5"));
        assertTrue(tableExists(db, "rentator"));
        assertTrue(tableExists(db, "fitgroup"));
        assertEquals(0L, SyveVioStorage.getLastSync(SyncDataType.CLUB).getSeconds());
    }

    private static boolean tableExists(SQLiteDatabase db, String table) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            // moveToFirst is true only if a table with that name exists, and the finally block
            // closes the cursor either way.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private static String single(SQLiteDatabase db, String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        try {
            // Expects the query to return at least one row and reads only the first column of the
            // first row as a string, so an integer comes back as text such as "0".
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }
}
