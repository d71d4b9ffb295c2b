package common.structure.domain.sync.task.download;

import app.android.common.structure.domain.sync.SyncErrorHandler;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.List;

/**
 * A first sync step: downloads all items and stores every one of them; the step ends with the
 * number of items stored.
 */
public abstract class BaseForceInsertTask implements Single.OnSubscribe<Long> {

    /** Stores a downloaded list (new items inserted, known ones replaced); answers the count. */
    public Func1<List<?>, Integer> writer;

    public abstract Single<? extends List<?>> requestItems();

    public abstract String getSyncMessage();

    public abstract Action1<Integer> createOnSuccessAction(SingleSubscriber<? super Long> subscriber);

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        requestItems().map(writer::call).subscribe(createOnSuccessAction(subscriber), new SyncErrorHandler(subscriber));
    }
}
