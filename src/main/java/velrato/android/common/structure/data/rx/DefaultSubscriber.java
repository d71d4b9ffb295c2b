package velrato.android.common.structure.data.rx;

import app.data.common.ApiClientHelper;

import rx.Subscriber;

/**
 * End of a stream whose result needs no handling: a failure is only reported.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ApiClientHelper.logException(e);
    }

    @Override
    public void onNext(T t) {
    }
}
