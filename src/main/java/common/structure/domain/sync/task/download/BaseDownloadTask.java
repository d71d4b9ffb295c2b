package common.structure.domain.sync.task.download;

import app.android.common.structure.domain.sync.SyncErrorHandler;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.List;

/**
 * A sync step that downloads items changed since the last sync and writes them over the stored
 * ones. The subclass names the request, its log message and the action that ends the step.
 */
public abstract class BaseDownloadTask implements Single.OnSubscribe<Long> {

    /** Stores a downloaded list (new items inserted, known ones replaced); answers the count. */
    public Func1<List<?>, Integer> writer;

    public abstract Single<? extends List<?>> requestItems();

    public abstract String getSyncMessage();

    public abstract Action1<Void> createOnSuccessAction(SingleSubscriber<? super Long> subscriber);

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        requestItems().map(new Func1<List<?>, Void>() {
            @Override
            public Void call(List<?> items) {
                writer.call(items);
                return null;
            }
        }).subscribe(createOnSuccessAction(subscriber), new SyncErrorHandler(subscriber));
    }
}
