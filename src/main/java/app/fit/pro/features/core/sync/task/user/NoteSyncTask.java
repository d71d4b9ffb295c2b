package app.fit.pro.features.core.sync.task.user;

import app.cleanup.source.CountOnSubscribe;
import fit.android.app.core.data.db.coaching.note.CoachNoteTable;

/**
 * Clean step of the full or partial clean: the coach notes.
 */
public class NoteSyncTask extends CountOnSubscribe {

    public NoteSyncTask() {
        super(new String[]{CoachNoteTable.TABLE_NAME});
    }
}
