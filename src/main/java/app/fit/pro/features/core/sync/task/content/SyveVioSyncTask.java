package app.fit.pro.features.core.sync.task.content;

import app.cleanup.source.CountOnSubscribe;
import app.meltato.definition.SyveVioDefinitionTable;
import app.sync.SyncDataType;
import velrato.android.common.structure.domain.db.syvevio.SyveVioColumns;

/**
 * Clean step of the full or partial clean: the body metrics and their definitions.
 */
public class SyveVioSyncTask extends CountOnSubscribe {

    public SyveVioSyncTask() {
        super(new String[]{SyveVioColumns.Companion.getTableName(), SyveVioDefinitionTable.getTableName()}, SyncDataType.SYVEVIO, SyncDataType.SYVEVIO_DEFINITION);
    }
}
