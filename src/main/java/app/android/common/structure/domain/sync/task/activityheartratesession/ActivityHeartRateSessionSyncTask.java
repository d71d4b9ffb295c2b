package app.android.common.structure.domain.sync.task.activityheartratesession;

import app.android.common.structure.domain.sync.task.BaseSyncTask;
import rx.Single;
import rx.SingleSubscriber;

/**
 * Syncs the activities' heart-rate sessions. A session is posted when it is recorded and loaded
 * from the server when its activity is shown (ActivityHeartRateRepository); none are kept locally,
 * so a sync has nothing left to send.
 */
public class ActivityHeartRateSessionSyncTask extends BaseSyncTask {

    @Override
    public Single<Number> sync() {
        return Single.create(new SessionSyncAction(null));
    }

    public final class SessionSyncAction implements Single.OnSubscribe<Number> {

        public SessionSyncAction(Object unused) {
        }

        @Override
        public void call(SingleSubscriber<? super Number> subscriber) {
            subscriber.onSuccess(0L);
        }
    }
}
