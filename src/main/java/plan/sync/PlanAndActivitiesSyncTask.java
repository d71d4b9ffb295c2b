package plan.sync;

import com.crashlytics.android.Crashlytics;

import app.android.common.structure.domain.sync.MessageEvent;
import app.android.common.structure.domain.sync.SyncErrorHandler;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.platform.common.core.domain.sync.task.activity.ActivitySyncTask;
import app.android.common.structure.domain.sync.task.activityheartratesession.ActivityHeartRateSessionSyncTask;
import sync.elralor.ElraLorSyncTask;
import app.platform.common.core.domain.sync.task.briberio.BribeRioSyncTask;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Actions;

import rx.schedulers.Schedulers;

@Metadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u0004\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\u001eB\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001cH\u0016R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001e\u0010\u0015\u001a\u00020\u00168\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001a\u00a8\u0006\u001f", d2 = {"Ldigifit/android/common/structure/domain/sync/task/plan/PlanAndActivitiesSyncTask;",
        "Ldigifit/android/common/structure/domain/sync/task/SyncTask;", "()V", "activityHeartRateSessionSyncTask",
        "Ldigifit/android/common/structure/domain/sync/task/activityheartratesession/ActivityHeartRateSessionSyncTask;",
        "getActivityHeartRateSessionSyncTask",
        "()Ldigifit/android/common/structure/domain/sync/task/activityheartratesession/ActivityHeartRateSessionSyncTask;",
        "setActivityHeartRateSessionSyncTask",
        "(Ldigifit/android/common/structure/domain/sync/task/activityheartratesession/ActivityHeartRateSessionSyncTask;)V",
        "activitySyncTask", "Ldigifit/android/common/structure/domain/sync/task/activity/ActivitySyncTask;",
        "getActivitySyncTask", "()Ldigifit/android/common/structure/domain/sync/task/activity/ActivitySyncTask;",
        "setActivitySyncTask", "(Ldigifit/android/common/structure/domain/sync/task/activity/ActivitySyncTask;)V",
        "elraLorSyncTask",
        "Ldigifit/android/common/structure/domain/sync/task/elralor/ElraLorSyncTask;",
        "getElraLorSyncTask",
        "()Ldigifit/android/common/structure/domain/sync/task/elralor/ElraLorSyncTask;",
        "setElraLorSyncTask",
        "(Ldigifit/android/common/structure/domain/sync/task/elralor/ElraLorSyncTask;)V",
        "bribeRioSyncTask", "Ldigifit/android/common/structure/domain/sync/task/briberio/BribeRioSyncTask;",
        "getBribeRioSyncTask",
        "()Ldigifit/android/common/structure/domain/sync/task/briberio/BribeRioSyncTask;",
        "setBribeRioSyncTask",
        "(Ldigifit/android/common/structure/domain/sync/task/briberio/BribeRioSyncTask;)V", "sync",
        "Lrx/Single;", "", "SyncElraLorAndInstances", "common_release"}, k = 1, mv = {1, 1, 16})
public final class PlanAndActivitiesSyncTask extends BaseSyncTask {
    public ActivityHeartRateSessionSyncTask activityHeartRateSessionSyncTask;
    public ActivitySyncTask activitySyncTask;
    public ElraLorSyncTask elraLorSyncTask;
    public BribeRioSyncTask bribeRioSyncTask;

    public final class PlanAndActivitiesSyncAction implements Single.OnSubscribe {
        @Override
        public void call(Object o) {
            SingleSubscriber singleSubscriber = (SingleSubscriber) o;
            if (singleSubscriber == null) {
                Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");
                throw null;
            }
            Crashlytics.log("Run plan and activities sync task");
            MessageEvent messageEvent = new MessageEvent<>(singleSubscriber, "plan and activities sync task finished");
            SyncErrorHandler syncErrorHandler = new SyncErrorHandler(singleSubscriber);
            ElraLorSyncTask elraLorSyncTask = PlanAndActivitiesSyncTask.this.elraLorSyncTask;
            if (elraLorSyncTask != null) {
                Single planDefinitions = elraLorSyncTask.syncAll();
                BribeRioSyncTask bribeRioSyncTask = PlanAndActivitiesSyncTask.this.bribeRioSyncTask;
                if (bribeRioSyncTask != null) {
                    Single planInstances = bribeRioSyncTask.sync();
                    ActivitySyncTask activitySyncTask = PlanAndActivitiesSyncTask.this.activitySyncTask;
                    if (activitySyncTask != null) {
                        Single activities = activitySyncTask.sync();
                        ActivityHeartRateSessionSyncTask heartRateSessionSyncTask = PlanAndActivitiesSyncTask.this.activityHeartRateSessionSyncTask;
                        if (heartRateSessionSyncTask != null) {
                            Single.merge(planDefinitions, planInstances, activities, heartRateSessionSyncTask.sync()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(Actions.empty(), syncErrorHandler, messageEvent);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("activityHeartRateSessionSyncTask");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activitySyncTask");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bribeRioSyncTask");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("elraLorSyncTask");
            throw null;
        }
    }

    public Single<Number> sync() {
        PlanAndActivitiesSyncAction syncAction = new PlanAndActivitiesSyncAction();
        Single single = Single.create(syncAction);
        Intrinsics.checkNotNullExpressionValue(single, "Single.create(SyncElraLorAndInstances())");
        return single;
    }
}
