package app.fit.pro.features.core.sync.task.content;

import app.cleanup.source.CountOnSubscribe;
import app.db.activitydef.ActivityDefinitionTable;
import app.sync.SyncDataType;
import fit.android.common.domain.data.db.instruction.InstructionTable;

/**
 * Clean step of the full or partial clean: the activity (exercise) definitions and their instructions.
 */
public class ExerciseSyncTask extends CountOnSubscribe {

    public ExerciseSyncTask() {
        super(new String[]{ActivityDefinitionTable.Companion.getTableName(), InstructionTable.TABLE_NAME}, SyncDataType.ACTIVITY_DEFINITION, SyncDataType.ACTIVITY_DEFINITION_CLUB, SyncDataType.ACTIVITY_DEFINITION_MINE);
    }
}
