/*
 * Fetches the platform plan definitions from platformApi and routes the list through the
 * ElraLorCombiner mapper, which inserts the entries split by active flag. Success is reported
 * through SyncSuccessLogger tagged PLAN_DEFINITION, and failure through SyncErrorHandler. Both
 * wrap the incoming subscriber.
 */
package sync.elralor.download;

import app.platform.common.core.domain.api.elralor.requester.ElraLorRequester;
import elralor.repository.ElraLorRepository;
import app.sync.SyncDataType;
import app.android.common.structure.domain.sync.SyncErrorHandler;
import app.android.common.structure.domain.sync.SyncSuccessLogger;
import sync.elralor.ElraLorCombiner;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Rxjava-1
 */
public class DownloadPlatformPlanDefinitions implements Single.OnSubscribe<Number> {
    public ElraLorRequester elraLorRequester;
    public ElraLorCombiner elraLorCombiner;

    public ElraLorRepository platformApi;
    public ElraLorCombiner mapper;

    @Override
    public void call(SingleSubscriber<? super Number> singleSubscriber) {
        SyncSuccessLogger successLogger = new SyncSuccessLogger(singleSubscriber, "platform plan definitions downloaded", SyncDataType.PLAN_DEFINITION);
        SyncErrorHandler errorHandler = new SyncErrorHandler(singleSubscriber);
        // No scheduler is set here, so the subscription starts on the caller's thread. When
        // started from ElraLorSyncTask's zip, that is the io scheduler.
        platformApi.getPlatform()
                .flatMap(mapper)
                .subscribe(successLogger, errorHandler);
    }
}
