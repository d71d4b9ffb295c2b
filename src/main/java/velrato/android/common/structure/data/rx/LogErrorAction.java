package velrato.android.common.structure.data.rx;

import app.data.common.ApiClientHelper;

import rx.functions.Action1;

/**
 * Error handler of a subscription whose failure only needs to be reported.
 */
public class LogErrorAction implements Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {
        ApiClientHelper.logException(throwable);
    }
}
