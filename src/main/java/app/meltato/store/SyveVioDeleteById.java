/*
 * For each SyveVio in the list, deletes the rows whose id column equals that item's id. The id is
 * bound as a string argument, and the delete count is returned.
 */
package app.meltato.store;

import velrato.android.common.structure.data.db.operation.ListWriter;
import velrato.android.common.structure.domain.db.syvevio.SyveVioColumns;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.List;

public class SyveVioDeleteById extends ListWriter<SyveVio> {

    public SyveVioDeleteById(List<SyveVio> list) {
        super(list);
    }

    @Override
    public int write(SyveVio fullSyveVio) {
        return database.delete(SyveVioColumns.Companion.getTableName(),
                SyveVioColumns.Companion.getId() + " = ?",
                new String[] { String.valueOf(fullSyveVio.id) });
    }
}
