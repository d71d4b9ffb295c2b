package sync.elralor.download;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.android.common.core.injection.module.activity.ActivityModule;
import app.data.common.AppPackage;
import app.core.base.shared.injection.AppGraphProvider;
import app.core.base.shared.injection.component.ScreenGraph;
import app.core.base.shared.injection.component.ViewGraph;
import app.data.session.Cleanable;
import app.di.component.AppGraph;
import app.di.module.AppModule;
import app.di.module.NetworkModule;
import app.di.module.SessionModule;
import app.player.injection.DependencyFactory;
import app.resources.ResourceRetriever;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;
import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Static access to the application-wide dependency graph, plus the small Rx and view helpers the
 * screens share.
 */
public final class AppComponentHolder {

    private static final String TAG = "AppComponentHolder";

    private static final String NULL_PROVIDES = "Cannot return null from a non-@Nullable @Provides method";

    /** Builds the per-activity and per-view graphs; set by the Application in onCreate. */
    public static AppGraphProvider provider;

    private static AppGraph appGraph;
    /** The application the graph was built for; a new one (a test's) gets its own graph. */
    private static Object graphApplication;

    /** Logs stream errors instead of letting Rx throw OnErrorNotImplementedException. */
    private static final Action1<Throwable> LOG_ERROR = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            Log.e(TAG, "Unhandled error in subscription", throwable);
        }
    };

    private AppComponentHolder() {
    }

    // ---- Dependency graphs ----

    /**
     * The application-wide graph, built once from the application context on first use and
     * shared from then on (built again only for another application instance).
     */
    public static synchronized AppGraph getAppGraph() {
        if (appGraph == null || graphApplication != BaseApplication.instance) {
            if (BaseApplication.instance == null) {
                throw new IllegalStateException("The application has not been created yet");
            }
            appGraph = DependencyFactory.createFragmentComponent(BaseApplication.instance);
            graphApplication = BaseApplication.instance;
        }
        return appGraph;
    }

    public static AppGraph getAppComponent() {
        return getAppGraph();
    }

    public static AppGraph getInstance() {
        return getAppGraph();
    }

    public static AppGraph getComponent() {
        return getAppGraph();
    }

    /** The view graph the Application's provider builds for this activity (cast by the caller). */
    public static Object getComponent(FragmentActivity activity) {
        return requireProvider().getCompanion(activity);
    }

    /** The graph the Application's provider builds for this view. */
    public static ViewGraph getComponent(View view) {
        return requireProvider().getViewCompanion(view);
    }

    /** The screen graph the Application's provider builds for this activity. */
    public static ScreenGraph getApplicationComponent(FragmentActivity activity) {
        return requireProvider().getPresenter(activity);
    }

    private static AppGraphProvider requireProvider() {
        AppGraphProvider graphProvider = provider;
        if (graphProvider == null) {
            throw new IllegalStateException("AppComponentHolder.provider is set in Application.onCreate");
        }
        return graphProvider;
    }

    // ---- Module provisions used by the generated components ----

    public static FragmentActivity provideActivity(ActivityModule module) {
        return Preconditions.checkNotNull(module.provideActivity(), NULL_PROVIDES);
    }

    public static Context provideApplicationContext(NetworkModule module) {
        return Preconditions.checkNotNull(module.provideApplicationContext(), NULL_PROVIDES);
    }

    public static Context provideContext(NetworkModule module) {
        return Preconditions.checkNotNull(module.provideContext(), NULL_PROVIDES);
    }

    public static Cleanable provideSessionStore(SessionModule module) {
        return Preconditions.checkNotNull(module.provideSessionStore(), NULL_PROVIDES);
    }

    public static ResourceRetriever provideResourceRetriever(AppModule module) {
        return Preconditions.checkNotNull(module.provideResourceRetriever(), NULL_PROVIDES);
    }

    public static AppPackage provideAppPackage(AppModule module) {
        return Preconditions.checkNotNull(module.provideAppPackage(), NULL_PROVIDES);
    }

    // ---- Rx helpers ----

    /** Work on the io scheduler, results on the main thread. */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single<T> applySchedulers(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Work on the io scheduler, the result on the main thread (its callers draw it). */
    public static <T> Single<T> schedule(Single<T> single) {
        return applySchedulers(single);
    }

    /** An API call's result, requested on the io scheduler so the call never blocks the caller. */
    public static <T> Single<T> wrap(Single<T> apiResult) {
        return apiResult.subscribeOn(Schedulers.io());
    }

    public static <T> Single<T> unwrap(Single<T> apiResult) {
        return apiResult.subscribeOn(Schedulers.io());
    }

    /** All results in the order of the list; an empty list gives an empty result. */
    public static <T> Single<List<T>> zipAll(List<? extends Single<? extends T>> singles) {
        if (singles.isEmpty()) {
            return Single.just(Collections.<T>emptyList());
        }
        return Single.zip(singles, new FuncN<List<T>>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<T> call(Object... results) {
                List<T> list = new ArrayList<>(results.length);
                for (Object result : results) {
                    list.add((T) result);
                }
                return list;
            }
        });
    }

    public static <T> Subscription subscribe(Observable<T> observable) {
        return observable.subscribe(Actions1.<T>ignore(), LOG_ERROR);
    }

    public static <T> Subscription subscribe(Observable<T> observable, Action1<? super T> onNext) {
        return observable.subscribe(onNext, LOG_ERROR);
    }

    public static <T> Subscription subscribe(Observable<T> observable, Function1<? super T, ?> onNext) {
        return observable.subscribe(Actions1.of(onNext), LOG_ERROR);
    }

    public static <T> Subscription subscribe(Single<T> single) {
        return single.subscribe(Actions1.<T>ignore(), LOG_ERROR);
    }

    public static <T> Subscription subscribe(Single<T> single, Action1<? super T> onSuccess) {
        return single.subscribe(onSuccess, LOG_ERROR);
    }

    public static <T> Subscription subscribe(Single<T> single, Function1<? super T, ?> onSuccess) {
        return single.subscribe(Actions1.of(onSuccess), LOG_ERROR);
    }

    public static <T> Subscription subscribeWith(Observable<T> observable, Action1<? super T> onNext) {
        return subscribe(observable, onNext);
    }

    public static <T> Subscription subscribeWith(Single<T> single, Action1<? super T> onSuccess) {
        return subscribe(single, onSuccess);
    }

    private static final class Actions1 {
        static <T> Action1<T> ignore() {
            return new Action1<T>() {
                @Override
                public void call(T value) {
                }
            };
        }

        static <T> Action1<T> of(final Function1<? super T, ?> function) {
            return new Action1<T>() {
                @Override
                public void call(T value) {
                    function.invoke(value);
                }
            };
        }
    }

    // ---- View helpers ----

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void applyText(TextView textView, String text) {
        textView.setText(text);
    }

    public static View inflate(ViewGroup parent, int layoutResId, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, attachToRoot);
    }

    /** Default-argument form: bit 2 of the mask means attachToRoot was left out (false). */
    public static View inflate(ViewGroup parent, int layoutResId, boolean attachToRoot, int defaultsMask) {
        return inflate(parent, layoutResId, (defaultsMask & 2) == 0 && attachToRoot);
    }

    public static View inflateWithDefaults(ViewGroup parent, int layoutResId, boolean attachToRoot, int defaultsMask) {
        return inflate(parent, layoutResId, attachToRoot, defaultsMask);
    }

    public static void setClickAction(View view, final Function0<?> action) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                action.invoke();
            }
        });
    }

    /**
     * Keeps the view's content above the on-screen keyboard: its bottom padding grows by the
     * keyboard's height while the keyboard is shown.
     */
    public static void setupContentPadding(View content) {
        final int left = content.getPaddingLeft();
        final int top = content.getPaddingTop();
        final int right = content.getPaddingRight();
        final int bottom = content.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(left, top, right, bottom + ime.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(content);
    }

    public static void inject(View content) {
        setupContentPadding(content);
    }

    /** A form in a scroll view stays reachable above the keyboard. */
    public static void setupScrollView(ViewGroup scrollView) {
        scrollView.setClipToPadding(false);
        setupContentPadding(scrollView);
    }

    public static void initView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    /** Tabs in the brand colour, inactive tabs grey, badges in the accent colour. */
    public static void applyStyle(AHBottomNavigation bottomNavigation) {
        Context context = bottomNavigation.getContext();
        bottomNavigation.setAccentColor(BaseApplication.getPrimaryColor(context));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(context, R.color.inactive_bottom_nav_item));
        bottomNavigation.setNotificationBackgroundColor(ContextCompat.getColor(context, R.color.accent));
    }

    /** Enabled, tinted with the given colour or, when null, the brand colour. */
    public static void setActiveStyle(View button, Integer color) {
        int tint = color != null ? color : BaseApplication.getPrimaryColor(button.getContext());
        button.setEnabled(true);
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(tint));
    }

    /** Disabled and greyed out. */
    public static void setInactiveStyle(View button) {
        button.setEnabled(false);
        ViewCompat.setBackgroundTintList(button,
                ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), R.color.fg_text_disabled)));
    }

    /** The activity behind a context, looking through context wrappers. */
    public static AppCompatActivity toAppCompatActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof AppCompatActivity) {
                return (AppCompatActivity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        throw new IllegalStateException("Context is not an AppCompatActivity: " + context);
    }

    /** Rounds a weight to one decimal. */
    public static float normalizeWeight(float weight) {
        return Math.round(weight * 10f) / 10f;
    }
}
