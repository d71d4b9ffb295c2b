package app.db.coach.client;

import android.content.ContentValues;

import java.util.concurrent.Callable;

import fit.android.common.domain.data.db.coachlink.CoachLinkTable;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import rx.Single;
import sync.elralor.download.AppComponentHolder;

/**
 * Writes of the coach's clients in table coach_link.
 */
public class CoachClientDataMapper {

    /** The client's edit reached the server: its row (club and member) is no longer dirty. Emits the rows changed. */
    public Single<Integer> markClean(final CoachClient coachClient) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                ContentValues values = new ContentValues();
                values.put("dirty", 0);
                return AppComponentHolder.getAppGraph().database().update(CoachLinkTable.TABLE_NAME, values,
                        "club_id = ? AND member_id = ?",
                        new String[]{String.valueOf(coachClient.clubId), String.valueOf(coachClient.memberId)});
            }
        });
    }
}
