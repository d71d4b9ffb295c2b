package app.meltato.definition;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.DatabaseTable;
import velrato.android.common.structure.domain.db.SchemaUtils;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnConstraint;
import velrato.android.common.structure.domain.db.SchemaUtils.ColumnType;
import velrato.android.common.structure.domain.db.SchemaUtils.TableBuilder;

public final class SyveVioDefinitionTable implements DatabaseTable {

    public static final Companion Companion = new Companion();

    @Override
    public void upgrade(SQLiteDatabase db, int toVersion) {
    }

    @Override
    public void create(SQLiteDatabase db) {
        TableBuilder builder = SchemaUtils.createTable(db, getTableName());
        builder.begin();
        ColumnType typeColumnType = ColumnType.TEXT;
        ColumnConstraint[] typeConstraints = new ColumnConstraint[] { ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE };
        builder.columnConstraints.put(getTypeColumn(), typeConstraints);
        builder.column(getTypeColumn(), typeColumnType);
        builder.endColumn();
        ColumnType nameColumnType = ColumnType.TEXT;
        ColumnConstraint[] nameConstraints = new ColumnConstraint[] { ColumnConstraint.NOTNULL };
        builder.columnConstraints.put(getNameColumn(), nameConstraints);
        builder.column(getNameColumn(), nameColumnType);
        builder.endColumn();
        builder.column(getReadOnlyColumn(), ColumnType.INTEGER);
        String placeholderColumnA = getPlaceholderColumnA();
        builder.column(placeholderColumnA, ColumnType.INTEGER);
        builder.column(getUnitMetricColumn(), ColumnType.TEXT);
        builder.column(getUnitImperialColumn(), ColumnType.TEXT);
        builder.column(getUnitTypeColumn(), ColumnType.INTEGER);
        builder.column(getMaxColumn(), ColumnType.REAL);
        builder.column(getIncrementColumn(), ColumnType.REAL);
        String placeholderColumnB = getPlaceholderColumnB();
        builder.column(placeholderColumnB, ColumnType.INTEGER);
        builder.column("lastused", ColumnType.INTEGER);
        builder.endColumn();
        builder.build();
    }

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

    public static final String getPlaceholderColumnA() {
        return "";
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

    public static final String getPlaceholderColumnB() {
        return "";
    }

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

        public final String getPlaceholderColumnA() {
            return SyveVioDefinitionTable.getPlaceholderColumnA();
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

        public final String getPlaceholderColumnB() {
            return SyveVioDefinitionTable.getPlaceholderColumnB();
        }
    }
}
