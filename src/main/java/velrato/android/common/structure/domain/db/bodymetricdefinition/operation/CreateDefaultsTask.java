package velrato.android.common.structure.domain.db.bodymetricdefinition.operation;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.android.common.ui.increment.Increment;
import app.meltato.definition.SyveVioDefinitionTable;
import body.metric.mapper.SyveVioDefinitionMapper;
import velrato.android.common.structure.data.db.operation.SingleWriter;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;

/**
 * Before the first definition sync the table is empty: stores the weight definition, so weight
 * can be logged and shown offline. A table that holds definitions is left as it is.
 */
public class CreateDefaultsTask extends SingleWriter {

    public SyveVioDefinitionMapper mapper = new SyveVioDefinitionMapper();

    @Override
    public int write() {
        if (DatabaseUtils.queryNumEntries(database, SyveVioDefinitionTable.getTableName()) > 0) {
            return 0;
        }
        SyveVioDefinition weight = new SyveVioDefinition("weight", "Weight",
                SyveVioDefinition.UnitType.WEIGHT, "kg", "lbs", 0, 500,
                Increment.getIncrementByValue(0.1f), false, false);
        long row = database.insertWithOnConflict(SyveVioDefinitionTable.getTableName(), null,
                mapper.toContentValues(weight), SQLiteDatabase.CONFLICT_IGNORE);
        return row != -1L ? 1 : 0;
    }
}
