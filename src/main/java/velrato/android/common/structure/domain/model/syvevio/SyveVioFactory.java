package velrato.android.common.structure.domain.model.syvevio;

import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;
import android.content.Context;

import app.data.common.DatabaseProvider;
import app.meltato.definition.SyveVioDefinitionStore;
import velrato.android.common.structure.domain.metric.ConnectionConfig;
import velrato.android.common.structure.domain.metric.MetricsSource;

/**
 * What the body metric mapper needs to build values: the definitions store (unit and type of each
 * metric), the database and the date configuration.
 */
public class SyveVioFactory {
    public SyveVioMapper syveVioMapper;

    public MetricsSource metricsSource;

    public DatabaseProvider databaseProvider;

    public ConnectionConfig connectionConfig;

    public SyveVioDefinitionStore definitionStore;

    public Context context;
}
