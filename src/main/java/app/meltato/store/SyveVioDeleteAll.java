/*
 * Deletes every row of the SyveVioColumns table in one write by passing no where clause.
 */
package app.meltato.store;

import velrato.android.common.structure.data.db.operation.SingleWriter;
import velrato.android.common.structure.domain.db.syvevio.SyveVioColumns;

public class SyveVioDeleteAll extends SingleWriter {

    @Override
    public int write() {
        return database.delete(SyveVioColumns.Companion.getTableName(), null, null);
    }
}
