/*
 * Sets up process-wide state when the application starts. The constructor fills static
 * configuration fields, and onCreate turns on crash reporting, opens the local database, and
 * stores anonymous accessor objects in static fields. Other code uses those accessors to build
 * dependency-injection components for an activity, view or view model on demand. The accessors
 * read the application graph from AppComponentHolder each time they are called, not when they are
 * installed, so they only work once that graph exists. Notification channels are registered on a
 * background thread on API 26 and up, and two helpers open a stored club page and color an action
 * bar.
 */
package velrato.android.virtuagym;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

import velrato.android.common.BaseApplication;
import app.core.base.FeatureFlags;
import velrato.android.common.structure.domain.notification.NotificationType;
import sync.elralor.download.AppComponentHolder;
import app.core.base.shared.injection.AppGraphProvider;
import app.di.component.AppGraph;
import app.core.base.shared.injection.component.ScreenGraph;
import app.core.base.shared.injection.component.ViewGraph;
import app.di.module.NetworkModule;
import app.android.common.core.injection.module.activity.ActivityModule;
import app.core.base.shared.util.error.ThrowableAction;
import app.core.common.AppConfig;
import app.database.migration.DatabaseHelper;
import app.core.common.injection.component.ActivityComponentImpl;
import app.component.ActivityPresenter;
import app.component.ComponentImpl;
import app.component.HabitsWidgetComponentImpl;
import app.component.SessionComponentImpl;
import app.component.ViewComponent;
import app.di.module.MetricMapper;
import app.player.injection.DependencyFactory;
import app.core.ui.common.injection.AppComponentAccessor;
import app.core.ui.common.injection.ViewModelComponentAccessor;
import app.core.ui.common.injection.presenter.ViewPresenter;
import app.core.ui.library.session.viewmodel.SessionViewModel;
import app.bluetooth.DependencyInjector;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Actions;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

public class Virtuagym extends BaseApplication {

    public static Object sentinel;

    /**
     * Assigned in onCreate, so it is null for any code that reads it before the application has
     * been created.
     */
    public static DatabaseHelper database;

    /**
     * Returns a fixed literal rather than reading the installed package's version, so it changes
     * only when this line is edited.
     */
    @Override
    public String getVersionName() {
        return "8.1.12";
    }

    /**
     * Android builds the Application object before any component, so the static configuration
     * fields set here are in place before onCreate and before any activity reads them; the two
     * strings go to BaseApplication for its preferences setup.
     */
    public Virtuagym() {
        super("VirtuaGym.prefs", "PREFS_SECRET_PLACEHOLDER");

        FeatureFlags.AUTO_NUMBERING = false;
        AppConfig.appCode = "cma";
        AppConfig.appFlag = true;
        AppConfig.appNumber = 28026;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext is the earliest hook that has a context, and MultiDex must be
        // installed before classes from secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Crash reporting is built enabled and registered before super.onCreate, so a crash during
        // base-class setup is already reported.
        Crashlytics crashlytics = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                        .disabled(false)
                        .build())
                .build();
        Fabric.with(this, crashlytics);

        super.onCreate();

        instance = this;

        MultiDex.install(this);

        // Calling getWritableDatabase right away opens the database during startup on the main
        // thread instead of on first use, so any open-time work happens here.
        database = new DatabaseHelper(getBaseContext(), "virtuagym.db");
        database.getWritableDatabase();

        // Each method hands the request straight to DependencyFactory and returns what it builds;
        // nothing is cached here.
        AppComponentHolder.provider = new AppGraphProvider() {
            @Override
            public ViewComponent getCompanion(FragmentActivity fragmentActivity) {
                return DependencyFactory.createMetricComponent(fragmentActivity);
            }

            @Override
            public ScreenGraph getPresenter(FragmentActivity fragmentActivity) {
                return DependencyFactory.createPresenter(fragmentActivity);
            }

            @Override
            public ViewGraph getViewCompanion(View view) {
                return DependencyFactory.createViewPresenter(view);
            }

        };

        // Every call builds a new component from fresh modules and the current application graph,
        // with the final null argument passed as is.
        DependencyInjector.appComponentAccessor = new AppComponentAccessor() {
            @Override
            public ActivityPresenter getActivityCompanion(FragmentActivity fragmentActivity) {
                AppGraph appComponent = AppComponentHolder.getAppComponent();
                // Throws when the application graph has not been created yet, so calling this too
                // early fails at once rather than building a component without its graph.
                if (appComponent == null) {
                    throw new NullPointerException();
                }
                ActivityModule activityModule = new ActivityModule(fragmentActivity);
                MetricMapper metricMapper = new MetricMapper();
                dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
                dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppGraph.class);
                return new ActivityComponentImpl(activityModule, metricMapper, appComponent, null);
            }

            @Override
            public ViewPresenter getViewCompanion(View view) {
                AppGraph appComponent = AppComponentHolder.getAppComponent();
                if (appComponent == null) {
                    throw new NullPointerException();
                }
                // The view variant wires a NetworkModule built from the view in place of the
                // activity module, with the same graph and mapper.
                NetworkModule networkModule = new NetworkModule(view);
                MetricMapper metricMapper = new MetricMapper();
                dagger.internal.Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
                dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppGraph.class);
                return new HabitsWidgetComponentImpl(networkModule, metricMapper, appComponent, null);
            }
        };

        // The view-model component is built from the application graph alone; the view is not
        // passed to it.
        DependencyInjector.viewModelComponentAccessor = new ViewModelComponentAccessor() {
            @Override
            public SessionViewModel getViewModelComponent(View view) {
                AppGraph appComponent = AppComponentHolder.getAppComponent();
                if (appComponent == null) {
                    throw new NullPointerException();
                }
                view.getContext();
                dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppGraph.class);
                return new SessionComponentImpl(appComponent, null);
            }
        };

        // Fails fast when the sync component cannot be provided
        dagger.internal.Preconditions.checkNotNull(((ComponentImpl) DependencyFactory.createApplicationComponent(this)).appGraph.getSyncComponent(),
                "Cannot return null from a non-@Nullable component method");

        // Channel creation runs on the io scheduler to keep it off the main thread; the emitted 0
        // is discarded by Actions.empty(), and any error goes to ThrowableAction instead of
        // crashing the app.
        Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannels2();
            }

            subscriber.onNext(0);
        }).subscribeOn(Schedulers.io())
                .subscribe(Actions.empty(), new ThrowableAction());

        // Assembly tracking records a stack trace wherever an Observable is assembled, which makes
        // Rx errors easier to trace but costs time for every operator; it is switched on after the
        // channel Observable above, so that one is not tracked.
        RxJavaHooks.enableAssemblyTracking();
    }

    /**
     * Builds five channels and registers them in one call. Posted notifications refer to channels
     * by ID, and two IDs come from NotificationType so notifications of those types land in the
     * matching channel. On Android, creating a channel whose ID already exists updates its name
     * but keeps the importance the user has, so changing an importance here does not reach
     * existing installs.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void createNotificationChannels2() {
            List<NotificationChannel> channels = new ArrayList<>();

            NotificationChannel channel = new NotificationChannel("virtuagym_synchronisation", "Fitapp - Synchronisation", NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.enableVibration(false);

            channels.add(channel);

            channel = new NotificationChannel("virtuagym_push_notifications", "Fitapp - Push Notifications", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(true);

            channels.add(channel);

            channel = new NotificationChannel("virtuagym_neo_health_go_reminders", "Fitapp - Wellness Coach", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);

            channels.add(channel);

            channel = new NotificationChannel(NotificationType.WORKOUT.getNotificationChannel(), "Fitapp - Workout Reminder", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(true);

            channels.add(channel);

            // This is the only channel with high importance and lights, so its notifications can
            // pop up on screen.
            channel = new NotificationChannel(NotificationType.CLASS_REMINDER.getNotificationChannel(), "Fitapp - Event Reminder", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);

            channels.add(channel);

            // Uses the application context so the manager is not tied to any activity.
            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

            manager.createNotificationChannels(channels);
    }

    /**
     * Reads the URL under this preferences key only after making sure preferences are loaded. When
     * no URL is stored the call does nothing; otherwise the URL is handed as is to a VIEW intent
     * started from the given activity.
     */
    public void openFacebookPage(Activity activity) {
        BaseApplication.appPrefs.ensureLoaded();
        String url = BaseApplication.appPrefs.sharedPreferences.getString("primary_club.facebook_url", null);
        if (url != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static void styleActionBar(ActionBar actionBar, Context context) {
        // The background color comes from BaseApplication.getThemeColor for the given context, so
        // each caller's context decides the shade.
        actionBar.setBackgroundDrawable(new ColorDrawable(BaseApplication.getThemeColor(context)));
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
    }

    
}
