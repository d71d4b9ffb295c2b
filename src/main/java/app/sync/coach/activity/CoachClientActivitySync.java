/*
 * Runs the activity sync for the current coach client as a Single that succeeds with 0 when there
 * is no client or the client is inactive. Otherwise syncActivity chooses the force-insert task
 * when no timestamp is stored for the member, or the download task when one is. It points the
 * chosen task and its data source at the client and subscribes to it with a SyncSubscriber for the
 * member and ACTIVITY. Errors at either stage go first to DefaultErrorHandler and then to the
 * subscriber.
 */
package app.sync.coach.activity;

import app.db.coach.client.CoachClientRepository;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import app.sync.client.SyncSubscriber;
import fitness.android.app.main.structure.data.access.type.SyncType;
import app.data.common.DefaultErrorHandler;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;

public class CoachClientActivitySync extends BaseSyncTask {
    public CoachClientRepository repository;
    public DownloadedActivitiesTask downloadTask;
    public ForceInsertedActivitiesTask forceInsertTask;

    @Override
    public Single<Number> createSyncSingle() {
        return Single.create(new ActivitySyncSubscribe());
    }

    public class ActivitySyncSubscribe implements Single.OnSubscribe<Number> {

        @Override
        public void call(final SingleSubscriber<? super Number> subscriber) {
            // Errors while loading the coach client go to DefaultErrorHandler and to this
            // subscriber.
            repository.getCoachClient().subscribe(new Action1<CoachClient>() {
                @Override
                public void call(CoachClient coachClient) {
                    if (coachClient != null && coachClient.isActive()) {
                        syncActivity(coachClient, subscriber);
                    } else {
                        // A missing or inactive client is not treated as an error: the sync
                        // finishes successfully with a count of 0.
                        subscriber.onSuccess(0L);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    new DefaultErrorHandler().call(throwable);
                    subscriber.onError(throwable);
                }
            });
        }
    }

    public final void syncActivity(CoachClient coachClient, final SingleSubscriber<? super Long> subscriber) {
        Single activitySyncObservable;
        // Nothing stored yet for this member: insert all activities instead of downloading
        if (ActivityMemberStore.getMemberValue(SyncType.ACTIVITY, coachClient.memberId).getValue() == 0) {
            // Both the task and its data source get the same client, because the task reads it for
            // its message and member id while the data source fetches the pages.
            forceInsertTask.activity = coachClient;
            forceInsertTask.activityDataSource.setCoachClient(coachClient);
            activitySyncObservable = Single.create(forceInsertTask);
        } else {
            downloadTask.activity = coachClient;
            downloadTask.activityDataSource.setCoachClient(coachClient);
            activitySyncObservable = Single.create(downloadTask);
        }
        // Success and failure both end at the original subscriber: through a SyncSubscriber tagged
        // with the member id and ACTIVITY, or through the error action below.
        activitySyncObservable.subscribe(new SyncSubscriber(subscriber, "coach client activity sync finished", coachClient.memberId, SyncType.ACTIVITY), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                new DefaultErrorHandler().call(throwable);
                subscriber.onError(throwable);
            }
        });
    }
}
