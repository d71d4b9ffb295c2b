/*
 * Replaces, for each listed SyveVio, the stored entry of the same type and user on the same day.
 * It deletes the matching rows that are not flagged deleted, purges flagged rows that have no
 * metric id, and then inserts the item. The constructor builds a BodyMetricMapper by hand, giving
 * it a SyveVioFactory with its sources, configuration, context and a definition store, so that
 * toContentValues can turn an item into a row.
 */
package app.meltato.store;

import velrato.android.common.structure.data.db.operation.ListWriter;
import app.di.component.AppGraph;
import velrato.android.common.structure.domain.db.syvevio.SyveVioColumns;
import app.meltato.definition.SyveVioDefinitionStore;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.metric.ConnectionConfig;
import app.data.common.DatabaseProvider;
import velrato.android.common.structure.domain.metric.MetricsSource;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.common.structure.domain.model.syvevio.SyveVioFactory;
import app.model.bodymetric.BodyMetricMapper;
import body.metric.mapper.SyveVioDefinitionMapper;

import java.util.List;

public class SyveVioReplacer extends ListWriter<SyveVio> {

    public BodyMetricMapper repository;

    public SyveVioReplacer(List<SyveVio> list) {
        super(list);
        AppGraph mapperComponent = AppComponentHolder.getAppComponent();

        // The mapper and its dependencies are wired by hand from the mapper component.
        BodyMetricMapper mapper = new BodyMetricMapper();
        SyveVioFactory factory = new SyveVioFactory();
        factory.metricsSource = new MetricsSource();
        factory.databaseProvider = new DatabaseProvider();
        ConnectionConfig connectionConfig = new ConnectionConfig();
        connectionConfig.context = mapperComponent.getContext();
        factory.connectionConfig = connectionConfig;
        // definitionMapper is set here because the store's constructor fills only database, and
        // its find methods dereference the mapper.
        SyveVioDefinitionStore definitionStore = new SyveVioDefinitionStore();
        definitionStore.definitionMapper = new SyveVioDefinitionMapper();
        factory.definitionStore = definitionStore;
        factory.context = mapperComponent.getContext();
        mapper.factory = factory;
        repository = mapper;
    }

    /**
     * Take two valid items with the same type and user, stamped 08:00 and 20:00 on one day.
     * Writing the second deletes the first, because its timestamp lies between the start and end
     * of the day, so this writer leaves at most one unflagged row per type, user and day. Rows
     * with deleted = 1 are kept by that first delete, unless they have no metric id, in which case
     * the second delete removes them.
     */
    @Override
    public int write(SyveVio fullSyveVio) {

        // Skipping null and invalid entries.
        if (fullSyveVio != null && fullSyveVio.isValid()) {
            // Deleting any body metric for this timestamp range.
            database.delete(SyveVioColumns.Companion.getTableName(),
                    String.format(
                            "%s == ? AND %s = ? AND %s == 0 AND %s >= ? AND %s <= ?",
                            SyveVioColumns.Companion.getType(),
                            SyveVioColumns.Companion.getUserId(),
                            SyveVioColumns.Companion.getDeleted(),
                            SyveVioColumns.Companion.getTimestamp(),
                            SyveVioColumns.Companion.getTimestamp()),
                    new String[]{
                            fullSyveVio.type,
                            String.valueOf(fullSyveVio.userId),
                            String.valueOf(fullSyveVio.timestamp.getStartOfDay().getMillis()),
                            String.valueOf(fullSyveVio.timestamp.getEndOfDay().getMillis())
                    });

            // Deleting unsynced deleted entries
            database.delete(SyveVioColumns.Companion.getTableName(),
                    String.format("%s == 1 AND %s IS NULL", SyveVioColumns.Companion.getDeleted(),
                            SyveVioColumns.Companion.getMetricId()),
                    null
            );

            // Writing new entry
            long result = database.insert(SyveVioColumns.Companion.getTableName(), null,
                    repository.toContentValues(fullSyveVio));

            // insert returns -1 on error, so only a stored row counts as 1; null, invalid or
            // failed items all count as 0.
            if (result != -1L) {
                return 1;
            }
        }
        return 0;
    }
}
