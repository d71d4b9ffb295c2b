/*
 * Describes the bodymetricdef table. create lays out its columns through a
 * SchemaUtils.TableBuilder, and the static getters supply the table and column names that create
 * and the store's queries both use, so a name changed in its getter changes in both places.
 * Companion repeats each getter so callers can write SyveVioDefinitionTable.Companion.getX().
 */
package app.meltato.definition;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

public final class SyveVioDefinitionTable implements DatabaseTable {

    public static final Companion Companion = new Companion();

    /**
     * Has an empty body, so this method changes no existing table for any toVersion.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }

    @Override
    public void create(SQLiteDatabase db) {
        // Each column's constraints are put into builder.constraints before that column's
        // addColumn call. type is declared TEXT with NOTNULL and UNIQUE, so at most one row can
        // exist per type, and name is TEXT NOTNULL. The remaining columns carry no constraints:
        // flags and order are INTEGER, units are TEXT, and max and increment are REAL. build is
        // called last, after every column and index call.
        TableBuilder builder = SchemaUtils.createTable(db, getTableName());
        builder.begin();
        ColumnType typeColumnType = ColumnType.TEXT;
        ColumnConstraint[] typeConstraints = new ColumnConstraint[] { ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE };
        builder.constraints.put(getTypeColumn(), typeConstraints);
        builder.addColumn(getTypeColumn(), typeColumnType);
        builder.index();
        ColumnType nameColumnType = ColumnType.TEXT;
        ColumnConstraint[] nameConstraints = new ColumnConstraint[] { ColumnConstraint.NOTNULL };
        builder.constraints.put(getNameColumn(), nameConstraints);
        builder.addColumn(getNameColumn(), nameColumnType);
        builder.index();
        builder.addColumn(getReadOnlyColumn(), ColumnType.INTEGER);
        builder.addColumn(getOrderColumn(), ColumnType.INTEGER);
        builder.addColumn(getUnitMetricColumn(), ColumnType.TEXT);
        builder.addColumn(getUnitImperialColumn(), ColumnType.TEXT);
        builder.addColumn(getUnitTypeColumn(), ColumnType.INTEGER);
        builder.addColumn(getMaxColumn(), ColumnType.REAL);
        builder.addColumn(getIncrementColumn(), ColumnType.REAL);
        builder.addColumn(getProOnlyColumn(), ColumnType.INTEGER);
        // lastused is added as a literal with no getter, so code using the getters below cannot
        // name this column.
        builder.addColumn("lastused", ColumnType.INTEGER);
        builder.index();
        builder.build();
    }

    /**
     * The same string is reached through Companion.getTableName, which the store uses in both of
     * its queries.
     */
    public static final String getTableName() {
        return "bodymetricdef";
    }

    public static final String getTypeColumn() {
        return "type";
    }

    public static final String getNameColumn() {
        return "name";
    }

    public static final String getReadOnlyColumn() {
        return "read_only";
    }

    public static final String getOrderColumn() {
        return "ord";
    }

    public static final String getUnitMetricColumn() {
        return "unit_metric";
    }

    public static final String getUnitImperialColumn() {
        return "unit_imperial";
    }

    public static final String getUnitTypeColumn() {
        return "unit_type";
    }

    public static final String getMaxColumn() {
        return "max";
    }

    public static final String getIncrementColumn() {
        return "increment";
    }

    public static final String getProOnlyColumn() {
        return "pro_only";
    }

    /**
     * Its only instance is the static Companion field, and the private constructor keeps it that
     * way; each method forwards to the static getter of the same name.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getTableName() {
            return SyveVioDefinitionTable.getTableName();
        }

        public final String getTypeColumn() {
            return SyveVioDefinitionTable.getTypeColumn();
        }

        public final String getNameColumn() {
            return SyveVioDefinitionTable.getNameColumn();
        }

        public final String getReadOnlyColumn() {
            return SyveVioDefinitionTable.getReadOnlyColumn();
        }

        public final String getOrderColumn() {
            return SyveVioDefinitionTable.getOrderColumn();
        }

        public final String getUnitMetricColumn() {
            return SyveVioDefinitionTable.getUnitMetricColumn();
        }

        public final String getUnitImperialColumn() {
            return SyveVioDefinitionTable.getUnitImperialColumn();
        }

        public final String getUnitTypeColumn() {
            return SyveVioDefinitionTable.getUnitTypeColumn();
        }

        public final String getMaxColumn() {
            return SyveVioDefinitionTable.getMaxColumn();
        }

        public final String getIncrementColumn() {
            return SyveVioDefinitionTable.getIncrementColumn();
        }

        public final String getProOnlyColumn() {
            return SyveVioDefinitionTable.getProOnlyColumn();
        }
    }
}
