package app.android.common.structure.domain.sync.task.briberio;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.android.common.structure.domain.sync.SyncErrorHandler;
import app.briberio.BribeRio;
import app.briberio.BribeRioMapper;
import app.briberio.api.BribeRioApi;
import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;

/**
 * One step of sending the user's local plan instance changes (plan_instance rows): the rows the step
 * selects are sent one after another; emits how many were sent, the first failure fails it.
 */
public abstract class PlanInstanceSendStep implements Single.OnSubscribe<Long> {

    public BribeRioApi api;
    public BribeRioMapper mapper;
    public UserDetails userDetails;

    /** The selection of this step's rows, after the user's own. */
    abstract String selection();

    abstract Single<?> send(BribeRio planInstance);

    @Override
    public void call(final SingleSubscriber<? super Long> subscriber) {
        Observable.from(findRows()).concatMap(new Func1<BribeRio, Observable<?>>() {
            @Override
            public Observable<?> call(BribeRio planInstance) {
                return send(planInstance).toObservable();
            }
        }).count().toSingle().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer count) {
                subscriber.onSuccess(count.longValue());
            }
        }, new SyncErrorHandler(subscriber));
    }

    private List<BribeRio> findRows() {
        List<BribeRio> planInstances = new ArrayList<>();
        Cursor cursor = database().query("plan_instance", null, "user_id = ? AND " + selection(),
                new String[]{String.valueOf(userDetails.getUserId())}, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                planInstances.add((BribeRio) mapper.mapCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return planInstances;
    }

    /**
     * Marks the row sent: it keeps the server's id and is no longer dirty. Its activities get that id
     * too, so they can be sent (SendUnSyncedActivities holds them back until then).
     */
    final int markSent(BribeRio planInstance, long remoteId) {
        ContentValues activities = new ContentValues();
        activities.put("planinstid", remoteId);
        database().update("actinst", activities, "planinst_local_id = ?", new String[]{String.valueOf(planInstance.rowId)});
        ContentValues values = new ContentValues();
        values.put("plan_inst_id", remoteId);
        values.put("dirty", 0);
        return database().update("plan_instance", values, "_id = ?", new String[]{String.valueOf(planInstance.rowId)});
    }

    final int deleteRow(BribeRio planInstance) {
        return database().delete("plan_instance", "_id = ?", new String[]{String.valueOf(planInstance.rowId)});
    }

    static SQLiteDatabase database() {
        return AppComponentHolder.getAppGraph().database();
    }
}
