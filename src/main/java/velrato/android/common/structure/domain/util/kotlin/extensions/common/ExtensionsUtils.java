package velrato.android.common.structure.domain.util.kotlin.extensions.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import app.di.module.NetworkModule;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** Helpers of the view graphs and of their Rx calls. */
public final class ExtensionsUtils {

    private ExtensionsUtils() {
    }

    /** The activity the module's view is shown in; null when the view isn't in an activity. */
    public static Activity provideActivity(NetworkModule module) {
        Context context = module.provideContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Runs the work on the io scheduler and hands its result to the main thread. */
    public static <T> Single<T> applySchedulers(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Subscription subscribe(Single<T> single, Action1<? super T> onSuccess) {
        return single.subscribe(onSuccess, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
