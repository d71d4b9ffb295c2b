package app.core.base.shared.util.error;

import android.util.Log;

import rx.functions.Action1;

/** Error handler of fire-and-forget streams: logs the error instead of letting Rx rethrow it. */
public class ThrowableAction implements Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {
        Log.e("ThrowableAction", "Unhandled error in a background stream", throwable);
    }
}
