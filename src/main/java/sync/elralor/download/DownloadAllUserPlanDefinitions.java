/*
 * Runs the mine and used downloads as one sync step and reports the result to the given
 * subscriber. Both OnSubscribe fields must be set before call runs. The mine field is checked
 * first, and a missing field throws before anything is subscribed. Errors go to SyncErrorHandler
 * and completion goes to SyncSuccessLogger tagged PLAN_DEFINITION_MINE, both wrapping the
 * subscriber.
 */
package sync.elralor.download;


import app.sync.SyncDataType;
import app.android.common.structure.domain.sync.SyncErrorHandler;
import app.android.common.structure.domain.sync.SyncSuccessLogger;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Actions;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Downloads the user's own and the user's used plan definitions in parallel.
 */
public final class DownloadAllUserPlanDefinitions implements Single.OnSubscribe<Number> {
    public DownloadUserMinePlanDefinitions downloadUserMine;
    public DownloadUserUsedPlanDefinitions downloadUserUsed;

    public DownloadUserMinePlanDefinitions downloadUserMinePlanDefinitions;
    public DownloadUserUsedPlanDefinitions downloadUserUsedPlanDefinitions;

    @Override
    public void call(SingleSubscriber<? super Number> singleSubscriber) {
        Intrinsics.checkParameterIsNotNull(singleSubscriber, "singleSubscriber");

        Single.OnSubscribe mineDownload = downloadUserMinePlanDefinitions;
        if (mineDownload != null) {
            // Each OnSubscribe passes through RxJava's global create hook before it is wrapped in
            // a Single.
            mineDownload = RxJavaHooks.onCreate(mineDownload);
            Single.OnSubscribe usedDownload = downloadUserUsedPlanDefinitions;
            if (usedDownload != null) {
                usedDownload = RxJavaHooks.onCreate(usedDownload);
                // Single.merge subscribes to both downloads and emits their results as they
                // arrive, in no fixed order. subscribeOn starts the work on the io scheduler, and
                // observeOn delivers the callbacks there too.
                Observable<Number> merged = Single.merge(Single.create(mineDownload), Single.create(usedDownload))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
                // The three callbacks are onNext, onError and onCompleted. Values are dropped by
                // Actions.empty(). The merged stream completes only after both downloads succeed,
                // so the logger runs once. An error from either download ends the stream at the
                // error handler.
                merged.subscribe(Actions.empty(), new SyncErrorHandler(singleSubscriber), new SyncSuccessLogger(singleSubscriber, "user plan definitions synced", SyncDataType.PLAN_DEFINITION_MINE));
                return;
            }
            // Reached when the mine task is set but the used task is not.
            Intrinsics.throwUninitializedPropertyAccessException("downloadUserUsedPlanDefinitions");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("downloadUserMinePlanDefinitions");
        throw null;
    }
}
