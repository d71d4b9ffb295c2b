package app.db.coach.client;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

import app.android.common.App;
import fit.android.common.domain.data.db.coachlink.CoachLinkTable;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import rx.Single;
import sync.elralor.download.AppComponentHolder;

/**
 * Writes of the coach's clients in table coach_link.
 */
public class CoachClientDataMapper {

    /** The signed-in coach changed the client here: its row is stored as dirty, for the coach-clients sync to send. Emits the rows written. */
    public Single<Integer> markDirty(final CoachClient coachClient) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                ContentValues values = new ContentValues();
                values.put("coach_id", App.prefs.getUserId());
                values.put("member_id", coachClient.memberId);
                values.put("club_id", coachClient.clubId);
                values.put("user_id", coachClient.userId);
                values.put("firstname", coachClient.firstName);
                values.put("lastname", coachClient.lastName);
                values.put("email", coachClient.email);
                values.put("active", coachClient.active ? 1 : 0);
                values.put("dirty", 1);
                SQLiteDatabase db = AppComponentHolder.getAppGraph().database();
                int updated = db.update(CoachLinkTable.TABLE_NAME, values, "club_id = ? AND member_id = ?",
                        new String[]{String.valueOf(coachClient.clubId), String.valueOf(coachClient.memberId)});
                return updated > 0 ? updated : (db.insert(CoachLinkTable.TABLE_NAME, null, values) < 0 ? 0 : 1);
            }
        });
    }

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
