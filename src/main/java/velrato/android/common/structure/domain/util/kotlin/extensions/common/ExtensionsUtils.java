package velrato.android.common.structure.domain.util.kotlin.extensions.common;

import android.app.Activity;

import app.di.module.NetworkModule;
import rx.Single;
import rx.Subscription;
import rx.functions.Action1;
import sync.elralor.download.AppComponentHolder;

/** Helpers of the view graphs and of their Rx calls. */
public final class ExtensionsUtils {

    private ExtensionsUtils() {
    }

    /** The activity the module's view is shown in. */
    public static Activity provideActivity(NetworkModule module) {
        return AppComponentHolder.toAppCompatActivity(module.provideContext());
    }

    /** Runs the work on the io scheduler and hands its result to the main thread. */
    public static <T> Single<T> applySchedulers(Single<T> single) {
        return AppComponentHolder.applySchedulers(single);
    }

    public static <T> Subscription subscribe(Single<T> single, Action1<? super T> onSuccess) {
        return AppComponentHolder.subscribe(single, onSuccess);
    }
}
