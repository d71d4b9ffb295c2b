package app.android.common.structure.domain.sync.task.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.activity.db.Activity2;
import app.activity.db.ActivityMapper;
import app.android.common.structure.domain.sync.SyncErrorHandler;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;

/**
 * One step of sending the user's local activity changes (actinst rows) to the server: the rows the
 * step selects are sent one after another; emits how many were sent, the first failure fails it.
 */
public abstract class ActivitySendStep implements Single.OnSubscribe<Long> {

    public ActivityRepository api;
    public ActivityMapper activityMapper;
    public UserDetails userDetails;

    /** The selection of this step's rows, after the user's own. */
    abstract String selection();

    abstract Single<?> send(Activity2 activity);

    @Override
    public void call(final SingleSubscriber<? super Long> subscriber) {
        Observable.from(findRows()).concatMap(new Func1<Activity2, Observable<?>>() {
            @Override
            public Observable<?> call(Activity2 activity) {
                return send(activity).toObservable();
            }
        }).count().toSingle().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer count) {
                subscriber.onSuccess(count.longValue());
            }
        }, new SyncErrorHandler(subscriber));
    }

    private List<Activity2> findRows() {
        List<Activity2> activities = new ArrayList<>();
        Cursor cursor = database().query("actinst", null, "user_id = ? AND " + selection(),
                new String[]{String.valueOf(userDetails.getUserId())}, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                activities.add(activityMapper.mapCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return activities;
    }

    /** Marks the row sent: it keeps the server's id and is no longer dirty. */
    final int markSent(Activity2 activity, long remoteId) {
        ContentValues values = new ContentValues();
        values.put("actinstid", remoteId);
        values.put("dirty", 0);
        return database().update("actinst", values, "_id = ?", new String[]{String.valueOf(activity.getLocalId())});
    }

    final int deleteRow(Activity2 activity) {
        return database().delete("actinst", "_id = ?", new String[]{String.valueOf(activity.getLocalId())});
    }

    static SQLiteDatabase database() {
        return AppComponentHolder.getAppGraph().database();
    }
}
