package app.data.common;

import android.util.Log;

import rx.functions.Action1;

/**
 * Error callback for streams whose failure needs no reaction beyond being logged.
 */
public class DefaultErrorHandler implements Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {
        Log.w("DefaultErrorHandler", "unhandled stream error", throwable);
    }
}
