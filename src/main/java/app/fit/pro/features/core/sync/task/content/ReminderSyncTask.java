package app.fit.pro.features.core.sync.task.content;

import app.cleanup.source.CountOnSubscribe;
import fit.android.feature.home.data.db.reminder.ReminderTable;

/**
 * Clean step of the full or partial clean: the reminders.
 */
public class ReminderSyncTask extends CountOnSubscribe {

    public ReminderSyncTask() {
        super(new String[]{ReminderTable.TABLE_NAME});
    }
}
