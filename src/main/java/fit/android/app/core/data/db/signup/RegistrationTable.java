/*
 * Defines the "registration" table of four columns with no constraints; create() builds it with
 * the schema builder and upgrade() is empty.
 */
package fit.android.app.core.data.db.signup;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

/**
 * Table "registration": Device registrations for push messages.
 */
public class RegistrationTable implements DatabaseTable {
    public static final String TABLE_NAME = "registration";

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, TABLE_NAME);
        builder.begin();
        // guid and registration_id are TEXT without a uniqueness constraint, so the schema lets
        // several rows hold the same values.
        builder.addColumn("guid", ColumnType.TEXT);
        builder.addColumn("registration_id", ColumnType.TEXT);
        builder.addColumn("dirty", ColumnType.INTEGER);
        builder.addColumn("deleted", ColumnType.INTEGER);
        builder.build();
    }

    /**
     * No steps for any tables version, so BaseDatabaseHelper.upgradeTables leaves the table as
     * created.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }
}
