package plan.sync;

import com.crashlytics.android.Crashlytics;

import app.android.common.structure.domain.sync.MessageEvent;
import app.android.common.structure.domain.sync.SyncErrorHandler;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.android.common.structure.domain.sync.task.activity.SendDeletedActivities;
import app.android.common.structure.domain.sync.task.activity.SendUnSyncedActivities;
import app.android.common.structure.domain.sync.task.activity.SendUpdatedActivities;
import app.android.common.structure.domain.sync.task.activityheartratesession.ActivityHeartRateSessionSyncTask;
import app.android.common.structure.domain.sync.task.elralor.send.SendAllUserPlanDefinitions;
import app.android.common.structure.domain.sync.task.briberio.SendDeletedPlanInstances;
import app.android.common.structure.domain.sync.task.briberio.SendUnsyncedPlanInstances;
import app.android.common.structure.domain.sync.task.briberio.SendUpdatedPlanInstances;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

import rx.schedulers.Schedulers;

import util.rx.single.internal.SingleConversions;

@Metadata(bv = {1, 0, 3}, d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u0004\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u00016B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\u000e\u00103\u001a\b\u0012\u0004\u0012\u00020504H\u0016R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001e\u0010\u0015\u001a\u00020\u00168\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u001e\u0010\u001b\u001a\u00020\u001c8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 R\u001e\u0010!\u001a\u00020\"8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010$\"\u0004\b%\u0010&R\u001e\u0010'\u001a\u00020(8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010*\"\u0004\b+\u0010,R\u001e\u0010-\u001a\u00020.8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b/\u00100\"\u0004\b1\u00102\u00a8\u00067", d2 = {"Ldigifit/android/common/structure/domain/sync/task/plan/SendPlanAndActivitiesSyncTask;",
        "Ldigifit/android/common/structure/domain/sync/task/SyncTask;", "()V", "mActivityHeartRateSessionSyncTask",
        "Ldigifit/android/common/structure/domain/sync/task/activityheartratesession/ActivityHeartRateSessionSyncTask;",
        "getMActivityHeartRateSessionSyncTask",
        "()Ldigifit/android/common/structure/domain/sync/task/activityheartratesession/ActivityHeartRateSessionSyncTask;",
        "setMActivityHeartRateSessionSyncTask",
        "(Ldigifit/android/common/structure/domain/sync/task/activityheartratesession/ActivityHeartRateSessionSyncTask;)V",
        "sendAllUserPlanDefinitions",
        "Ldigifit/android/common/structure/domain/sync/task/elralor/send/SendAllUserPlanDefinitions;",
        "getSendAllUserPlanDefinitions",
        "()Ldigifit/android/common/structure/domain/sync/task/elralor/send/SendAllUserPlanDefinitions;",
        "setSendAllUserPlanDefinitions",
        "(Ldigifit/android/common/structure/domain/sync/task/elralor/send/SendAllUserPlanDefinitions;)V",
        "sendDeletedActivities", "Ldigifit/android/common/structure/domain/sync/task/activity/SendDeletedActivities;",
        "getSendDeletedActivities",
        "()Ldigifit/android/common/structure/domain/sync/task/activity/SendDeletedActivities;",
        "setSendDeletedActivities",
        "(Ldigifit/android/common/structure/domain/sync/task/activity/SendDeletedActivities;)V",
        "sendDeletedPlanInstances",
        "Ldigifit/android/common/structure/domain/sync/task/briberio/SendDeletedPlanInstances;",
        "getSendDeletedPlanInstances",
        "()Ldigifit/android/common/structure/domain/sync/task/briberio/SendDeletedPlanInstances;",
        "setSendDeletedPlanInstances",
        "(Ldigifit/android/common/structure/domain/sync/task/briberio/SendDeletedPlanInstances;)V",
        "sendUnSyncedActivities", "Ldigifit/android/common/structure/domain/sync/task/activity/SendUnSyncedActivities;",
        "getSendUnSyncedActivities",
        "()Ldigifit/android/common/structure/domain/sync/task/activity/SendUnSyncedActivities;",
        "setSendUnSyncedActivities",
        "(Ldigifit/android/common/structure/domain/sync/task/activity/SendUnSyncedActivities;)V",
        "sendUnsyncedPlanInstances",
        "Ldigifit/android/common/structure/domain/sync/task/briberio/SendUnsyncedPlanInstances;",
        "getSendUnsyncedPlanInstances",
        "()Ldigifit/android/common/structure/domain/sync/task/briberio/SendUnsyncedPlanInstances;",
        "setSendUnsyncedPlanInstances",
        "(Ldigifit/android/common/structure/domain/sync/task/briberio/SendUnsyncedPlanInstances;)V",
        "sendUpdatedActivities", "Ldigifit/android/common/structure/domain/sync/task/activity/SendUpdatedActivities;",
        "getSendUpdatedActivities",
        "()Ldigifit/android/common/structure/domain/sync/task/activity/SendUpdatedActivities;",
        "setSendUpdatedActivities",
        "(Ldigifit/android/common/structure/domain/sync/task/activity/SendUpdatedActivities;)V",
        "sendUpdatedPlanInstances",
        "Ldigifit/android/common/structure/domain/sync/task/briberio/SendUpdatedPlanInstances;",
        "getSendUpdatedPlanInstances",
        "()Ldigifit/android/common/structure/domain/sync/task/briberio/SendUpdatedPlanInstances;",
        "setSendUpdatedPlanInstances",
        "(Ldigifit/android/common/structure/domain/sync/task/briberio/SendUpdatedPlanInstances;)V", "sync",
        "Lrx/Single;", "", "SyncElraLorAndInstances", "common_release"}, k = 1, mv = {1, 1, 16})
public final class SendPlanAndActivitiesSyncTask extends BaseSyncTask {
    public ActivityHeartRateSessionSyncTask mActivityHeartRateSessionSyncTask;
    public SendAllUserPlanDefinitions sendAllUserPlanDefinitions;
    public SendDeletedActivities sendDeletedActivities;
    public SendDeletedPlanInstances sendDeletedPlanInstances;
    public SendUnSyncedActivities sendUnSyncedActivities;
    public SendUnsyncedPlanInstances sendUnsyncedPlanInstances;
    public SendUpdatedActivities sendUpdatedActivities;
    public SendUpdatedPlanInstances sendUpdatedPlanInstances;

    public Single<Number> sync() {
        return Single.create(new SendPlanAndActivitiesSyncAction());
    }

    public final class SendPlanAndActivitiesSyncAction implements Single.OnSubscribe {
        @Override
        public void call(Object o) {
            SingleSubscriber singleSubscriber = (SingleSubscriber) o;
            if (singleSubscriber == null) {
                Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");
                throw null;
            }
            Crashlytics.log("Run send plan and activities sync task");
            MessageEvent messageEvent = new MessageEvent<>(singleSubscriber, "send plan and activities sync task finished");
            SyncErrorHandler syncErrorHandler = new SyncErrorHandler(singleSubscriber);
            Single.OnSubscribe sendAllUserPlanDefinitions = SendPlanAndActivitiesSyncTask.this.sendAllUserPlanDefinitions;
            if (sendAllUserPlanDefinitions != null) {
                // Each step goes through the single creation hook, as Single.create does
                Func1<Single.OnSubscribe, Single.OnSubscribe> onSingleCreate = RxJavaHooks.getOnSingleCreate();
                if (onSingleCreate != null) {
                    sendAllUserPlanDefinitions = onSingleCreate.call(sendAllUserPlanDefinitions);
                }
                Single.OnSubscribe sendDeletedPlanInstances = SendPlanAndActivitiesSyncTask.this.sendDeletedPlanInstances;
                if (sendDeletedPlanInstances != null) {
                    onSingleCreate = RxJavaHooks.getOnSingleCreate();
                    if (onSingleCreate != null) {
                        sendDeletedPlanInstances = onSingleCreate.call(sendDeletedPlanInstances);
                    }
                    Single.OnSubscribe sendUnsyncedPlanInstances = SendPlanAndActivitiesSyncTask.this.sendUnsyncedPlanInstances;
                    if (sendUnsyncedPlanInstances != null) {
                        onSingleCreate = RxJavaHooks.getOnSingleCreate();
                        if (onSingleCreate != null) {
                            sendUnsyncedPlanInstances = onSingleCreate.call(sendUnsyncedPlanInstances);
                        }
                        Single.OnSubscribe sendUpdatedPlanInstances = SendPlanAndActivitiesSyncTask.this.sendUpdatedPlanInstances;
                        if (sendUpdatedPlanInstances != null) {
                            onSingleCreate = RxJavaHooks.getOnSingleCreate();
                            if (onSingleCreate != null) {
                                sendUpdatedPlanInstances = onSingleCreate.call(sendUpdatedPlanInstances);
                            }
                            Single.OnSubscribe sendDeletedActivities = SendPlanAndActivitiesSyncTask.this.sendDeletedActivities;
                            if (sendDeletedActivities != null) {
                                onSingleCreate = RxJavaHooks.getOnSingleCreate();
                                if (onSingleCreate != null) {
                                    sendDeletedActivities = onSingleCreate.call(sendDeletedActivities);
                                }
                                Single.OnSubscribe sendUnSyncedActivities = SendPlanAndActivitiesSyncTask.this.sendUnSyncedActivities;
                                if (sendUnSyncedActivities != null) {
                                    onSingleCreate = RxJavaHooks.getOnSingleCreate();
                                    if (onSingleCreate != null) {
                                        sendUnSyncedActivities = onSingleCreate.call(sendUnSyncedActivities);
                                    }
                                    Single.OnSubscribe sendUpdatedActivities = SendPlanAndActivitiesSyncTask.this.sendUpdatedActivities;
                                    if (sendUpdatedActivities != null) {
                                        onSingleCreate = RxJavaHooks.getOnSingleCreate();
                                        if (onSingleCreate != null) {
                                            sendUpdatedActivities = onSingleCreate.call(sendUpdatedActivities);
                                        }
                                        ActivityHeartRateSessionSyncTask heartRateSessionSyncTask = SendPlanAndActivitiesSyncTask.this.mActivityHeartRateSessionSyncTask;
                                        if (heartRateSessionSyncTask != null) {
                                            Single.OnSubscribe sessionSyncAction = heartRateSessionSyncTask.new SessionSyncAction(null);
                                            onSingleCreate = RxJavaHooks.getOnSingleCreate();
                                            Single.OnSubscribe hookedSessionSyncAction = onSingleCreate != null ? onSingleCreate.call(sessionSyncAction) : sessionSyncAction;
                                            Observable.merge(new Observable[]{SingleConversions.toObservable(sendAllUserPlanDefinitions), SingleConversions.toObservable(sendDeletedPlanInstances), SingleConversions.toObservable(sendUnsyncedPlanInstances), SingleConversions.toObservable(sendUpdatedPlanInstances),
                                                    SingleConversions.toObservable(sendDeletedActivities), SingleConversions.toObservable(sendUnSyncedActivities), SingleConversions.toObservable(sendUpdatedActivities), SingleConversions.toObservable(hookedSessionSyncAction)}).subscribeOn(Schedulers.io())
                                                    .observeOn(Schedulers.io()).subscribe(Actions.empty(), syncErrorHandler, messageEvent);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mActivityHeartRateSessionSyncTask");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("sendUpdatedActivities");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("sendUnSyncedActivities");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("sendDeletedActivities");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("sendUpdatedPlanInstances");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sendUnsyncedPlanInstances");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sendDeletedPlanInstances");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sendAllUserPlanDefinitions");
            throw null;
        }
    }
}
