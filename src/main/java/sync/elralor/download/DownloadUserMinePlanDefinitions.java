/*
 * Fetches the user's own plan definitions through api.getMine and passes the list to the
 * ElraLorCombiner mapper for storage. Unlike the platform and used downloads, it reports success
 * through MessageEvent, with no SyncDataType.
 */
package sync.elralor.download;

import app.platform.common.core.domain.api.elralor.requester.ElraLorRequester;
import elralor.repository.ElraLorRepository;
import app.android.common.structure.domain.sync.MessageEvent;
import app.android.common.structure.domain.sync.SyncErrorHandler;
import sync.elralor.ElraLorCombiner;

import rx.Single;
import rx.SingleSubscriber;

public class DownloadUserMinePlanDefinitions implements Single.OnSubscribe<Number> {
    public ElraLorRequester elraLorRequester;
    public ElraLorCombiner elraLorCombiner;

    public ElraLorRepository api;
    public ElraLorCombiner mapper;

    @Override
    public void call(SingleSubscriber<? super Number> singleSubscriber) {
        MessageEvent syncFinishedEvent = new MessageEvent(singleSubscriber, "user own plan definitions downloaded");
        SyncErrorHandler errorHandler = new SyncErrorHandler(singleSubscriber);
        // No scheduler is set here; DownloadAllUserPlanDefinitions subscribes this on the io
        // scheduler through its merge.
        api.getMine()
                .flatMap(mapper)
                .subscribe(syncFinishedEvent, errorHandler);
    }
}
