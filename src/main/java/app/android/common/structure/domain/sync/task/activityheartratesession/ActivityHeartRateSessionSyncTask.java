package app.android.common.structure.domain.sync.task.activityheartratesession;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import activityheartrate.db.HeartRateSessionTable;
import activityheartrate.repository.ActivityHeartRateRepository;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import model.heartrate.HeartRateSession;
import rx.Single;
import rx.SingleSubscriber;

/**
 * Syncs the activities' heart-rate sessions. A session recorded on the device is kept (store) until
 * its activity has its server id; the sync then posts it under that id, the one that
 * ActivityHeartRateRepository.get reads it back by, and drops the local copy.
 */
public class ActivityHeartRateSessionSyncTask extends BaseSyncTask {

    public SQLiteDatabase database;
    public ActivityHeartRateRepository repository;

    /** Keeps a session recorded for the activity with this local id until the sync sends it. */
    public long store(HeartRateSession session) {
        ContentValues values = new ContentValues();
        values.put("act_local_id", session.activityLocalId);
        values.put("heart_rates", repository.mHeartRateJsonParser.toJson(session.heartRates));
        return database.insert(HeartRateSessionTable.TABLE_NAME, null, values);
    }

    @Override
    public Single<Number> sync() {
        return Single.create(new SessionSyncAction(null));
    }

    public final class SessionSyncAction implements Single.OnSubscribe<Number> {

        public SessionSyncAction(Object unused) {
        }

        @Override
        public void call(SingleSubscriber<? super Number> subscriber) {
            long sent = 0;
            try (Cursor cursor = database.rawQuery("SELECT s._id, s.act_local_id, a.actinstid, s.heart_rates FROM "
                    + HeartRateSessionTable.TABLE_NAME + " s JOIN actinst a ON a._id = s.act_local_id WHERE a.actinstid > 0", null)) {
                while (cursor.moveToNext()) {
                    HeartRateSession session = new HeartRateSession(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2),
                            repository.mHeartRateJsonParser.parse(cursor.getString(3)), true);
                    if (repository.post(session).toBlocking().value().isSuccessful()) {
                        database.delete(HeartRateSessionTable.TABLE_NAME, "_id = ?", new String[]{String.valueOf(session.localId)});
                        sent++;
                    }
                }
            } catch (Exception e) {
                subscriber.onError(e);
                return;
            }
            subscriber.onSuccess(sent);
        }
    }
}
