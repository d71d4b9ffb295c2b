package app.fit.common.lib.data.cleanup.task.training;

import app.cleanup.source.CountOnSubscribe;
import fit.android.common.domain.data.db.clubevent.ClubEventTable;

/**
 * Clean step of the full or partial clean: the club events of the calendar.
 */
public class CalendarSyncTask extends CountOnSubscribe {

    public CalendarSyncTask() {
        super(new String[]{ClubEventTable.TABLE_NAME});
    }
}
