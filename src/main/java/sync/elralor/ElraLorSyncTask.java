package sync.elralor;

import com.crashlytics.android.Crashlytics;

import app.android.common.structure.domain.sync.MessageEvent;
import app.android.common.structure.domain.sync.SyncErrorHandler;
import velrato.android.common.structure.domain.helper.sync.SyncPermissionInteractor;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import sync.elralor.download.DownloadAllUserPlanDefinitions;
import sync.elralor.download.DownloadPlatformPlanDefinitions;
import app.android.common.structure.domain.sync.task.elralor.send.SendAllUserPlanDefinitions;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

@Metadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u0004\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\u001eB\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001cH\u0016R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001e\u0010\u0015\u001a\u00020\u00168\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001a\u00a8\u0006\u001f", d2 = {"Ldigifit/android/common/structure/domain/sync/task/elralor/ElraLorSyncTask;",
        "Ldigifit/android/common/structure/domain/sync/task/SyncTask;", "()V", "downloadPlatformPlanDefinitions",
        "Ldigifit/android/common/structure/domain/sync/task/elralor/download/DownloadPlatformPlanDefinitions;",
        "getDownloadPlatformPlanDefinitions",
        "()Ldigifit/android/common/structure/domain/sync/task/elralor/download/DownloadPlatformPlanDefinitions;",
        "setDownloadPlatformPlanDefinitions",
        "(Ldigifit/android/common/structure/domain/sync/task/elralor/download/DownloadPlatformPlanDefinitions;)V",
        "downloadUserPlanDefinitions",
        "Ldigifit/android/common/structure/domain/sync/task/elralor/download/DownloadAllUserPlanDefinitions;",
        "getDownloadUserPlanDefinitions",
        "()Ldigifit/android/common/structure/domain/sync/task/elralor/download/DownloadAllUserPlanDefinitions;",
        "setDownloadUserPlanDefinitions",
        "(Ldigifit/android/common/structure/domain/sync/task/elralor/download/DownloadAllUserPlanDefinitions;)V",
        "sendAllUserPlanDefinitions",
        "Ldigifit/android/common/structure/domain/sync/task/elralor/send/SendAllUserPlanDefinitions;",
        "getSendAllUserPlanDefinitions",
        "()Ldigifit/android/common/structure/domain/sync/task/elralor/send/SendAllUserPlanDefinitions;",
        "setSendAllUserPlanDefinitions",
        "(Ldigifit/android/common/structure/domain/sync/task/elralor/send/SendAllUserPlanDefinitions;)V",
        "syncPermissionInteractor",
        "Ldigifit/android/common/structure/domain/sync/permissions/SyncPermissionInteractor;",
        "getSyncPermissionInteractor",
        "()Ldigifit/android/common/structure/domain/sync/permissions/SyncPermissionInteractor;",
        "setSyncPermissionInteractor",
        "(Ldigifit/android/common/structure/domain/sync/permissions/SyncPermissionInteractor;)V", "sync", "Lrx/Single;",
        "", "SyncPlanDefinitions", "common_release"}, k = 1, mv = {1, 1, 16})
public final class ElraLorSyncTask extends BaseSyncTask {
    public DownloadPlatformPlanDefinitions downloadPlatform;
    public DownloadAllUserPlanDefinitions downloadAllUser;
    public SendAllUserPlanDefinitions sendAllUser;
    public SendAllUserPlanDefinitions sendAllUserPlanDefinitions;
    public SyncPermissionInteractor syncPermissionInteractor;
    public DownloadPlatformPlanDefinitions downloadPlatformPlanDefinitions;
    public DownloadAllUserPlanDefinitions downloadUserPlanDefinitions;

    public final SendAllUserPlanDefinitions getSendAllUserPlanDefinitions() {
        if (sendAllUserPlanDefinitions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendAllUserPlanDefinitions");
            throw null;
        }
        return sendAllUserPlanDefinitions;
    }

    public Single<Number> sync() {
        Single<Number> single = Single.create(new SyncOnSubscribe());
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create(SyncPlanDefinitions())");
        return single;
    }

    public final class SyncOnSubscribe implements Single.OnSubscribe<Number> {

        // The task this subscription was created by.
        final ElraLorSyncTask getTask() {
            return ElraLorSyncTask.this;
        }

        @Override
        public void call(SingleSubscriber<? super Number> singleSubscriber) {
            Intrinsics.checkParameterIsNotNull(singleSubscriber, "singleSubscriber");
            Crashlytics.log("Run plan definition sync task");
            List observables = new ArrayList();
            if (syncPermissionInteractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syncPermissionInteractor");
                throw null;
            } else if (syncPermissionInteractor.canDownload()) {
                Single singleDownload;
                DownloadPlatformPlanDefinitions downloadPlatformPlanDefinitions = ElraLorSyncTask.this.downloadPlatformPlanDefinitions;
                if (downloadPlatformPlanDefinitions != null) {
                    singleDownload = Single.create(downloadPlatformPlanDefinitions);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadPlatformPlanDefinitions");
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(singleDownload, "Single.create(downloadPlatformPlanDefinitions)");
                observables.add(singleDownload);
                SendAllUserPlanDefinitions sendAllUserPlanDefinitions = ElraLorSyncTask.this.getSendAllUserPlanDefinitions();
                singleDownload = Single.create(sendAllUserPlanDefinitions).flatMap(new UserPlanDefinitionsMapper(this));
                Intrinsics.checkExpressionValueIsNotNull(singleDownload, "Single.create(sendAllUse\u2026oadUserPlanDefinitions) }");
                observables.add(singleDownload);
            } else {
                SendAllUserPlanDefinitions sendAllUserPlanDefinitions = ElraLorSyncTask.this.getSendAllUserPlanDefinitions();
                Single singleSend = Single.create(sendAllUserPlanDefinitions);
                Intrinsics.checkExpressionValueIsNotNull(singleSend, "Single.create(sendAllUserPlanDefinitions)");
                observables.add(singleSend);
            }
            MessageEvent onSyncFinishedEvent = new MessageEvent(singleSubscriber, "plan definition sync task finished");
            SyncErrorHandler syncErrorHandler = new SyncErrorHandler(singleSubscriber);
            Single.zip(observables, EmptyResultFunc.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(onSyncFinishedEvent, syncErrorHandler);
        }
    }
}
