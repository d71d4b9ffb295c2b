/*
 * Flags or removes each listed SyveVio, depending on whether it has a metric id. For a synced
 * item, every row with that metric id gets deleted = 1 and a fresh modified time, so the row stays
 * in the table. Otherwise the row is deleted by its id. Subclasses such as SyveVioListWriter
 * supply only the list.
 */
package app.meltato.store;

import android.content.ContentValues;

import velrato.android.common.structure.data.db.operation.ListWriter;
import velrato.android.common.structure.domain.db.syvevio.SyveVioColumns;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.List;

public abstract class SyveVioWriter extends ListWriter<SyveVio> {

    public SyveVioWriter(List<SyveVio> list) {
        super(list);
    }

    @Override
    public int write(SyveVio fullSyveVio) {
        int deleted;

        // Setting the deleted flag in case it's synced (it has a metric id),
        // otherwise we delete the lonely row.
        if (fullSyveVio.metricId != null) {
            ContentValues values = new ContentValues();
            values.put(SyveVioColumns.Companion.getDeleted(), 1);
            values.put(SyveVioColumns.Companion.getModified(), System.currentTimeMillis());
            Long metricId = fullSyveVio.metricId;
            deleted = database.update(SyveVioColumns.Companion.getTableName(), values,
                    equalsSelection(SyveVioColumns.Companion.getMetricId(), metricId),
                    selectionArgs(metricId));
        } else {
            long id = fullSyveVio.id;
            deleted = database.delete(SyveVioColumns.Companion.getTableName(),
                    equalsSelection(SyveVioColumns.Companion.getId(), id),
                    selectionArgs(id));
        }

        // The count is collapsed to 0 or 1, so several rows sharing one metric id still count as a
        // single item.
        return deleted > 0 ? 1 : 0;
    }
}
