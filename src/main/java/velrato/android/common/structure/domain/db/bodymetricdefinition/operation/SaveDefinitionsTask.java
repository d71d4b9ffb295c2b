/*
 * Writes each synced definition handed to write as one row of the definition table, turning it
 * into ContentValues with the mapper.
 */
package velrato.android.common.structure.domain.db.bodymetricdefinition.operation;

import android.database.sqlite.SQLiteDatabase;

import app.meltato.definition.SyveVioDefinitionTable;
import body.metric.mapper.SyveVioDefinitionMapper;
import velrato.android.common.structure.data.db.operation.ListWriter;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;

import java.util.List;

/**
 * Stores synced body metric definitions; a definition of a type already stored replaces it.
 */
public class SaveDefinitionsTask extends ListWriter<SyveVioDefinition> {

    public SyveVioDefinitionMapper mapper = new SyveVioDefinitionMapper();

    public SaveDefinitionsTask(List<SyveVioDefinition> definitions) {
        super(definitions);
    }

    @Override
    public int write(SyveVioDefinition definition) {
        // CONFLICT_REPLACE deletes a row that clashes on a unique key and then inserts, so a
        // re-sync overwrites instead of failing.
        long row = database.insertWithOnConflict(SyveVioDefinitionTable.getTableName(), null,
                mapper.toContentValues(definition), SQLiteDatabase.CONFLICT_REPLACE);
        // insertWithOnConflict returns -1 on failure, so this gives 1 for a written row and 0
        // otherwise.
        return row != -1L ? 1 : 0;
    }
}
