/*
 * Static helpers that build dependency-injection graphs for activities, views and code that holds
 * only a context, plus a few small adapters for the player. The activity and view builders each
 * create a new graph on top of the shared AppGraph from AppComponentHolder, and they throw
 * NullPointerException when that holder returns null. createFragmentComponent instead builds a
 * standalone AppComponent from modules it creates itself, and createApplicationComponent just
 * casts the holder's graph. The getX and createPresenter/createViewPresenter methods delegate to
 * these builders under other return types.
 */
package app.player.injection;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;
import com.google.zxing.BarcodeFormat;

import app.android.common.AppBase;
import app.component.AppComponentImpl;
import app.core.base.shared.injection.component.ScreenGraph;
import app.core.base.shared.injection.component.ViewGraph;
import app.component.ApplicationComponent;
import app.component.DialogComponent;
import app.component.DialogComponentImpl;
import app.component.FragmentComponent;
import app.component.ViewComponent;
import app.data.barcode.BarcodeType;
import app.data.common.ApiClientHelper;
import app.di.component.AppComponent;
import app.di.component.AppGraph;
import app.di.module.AppModule;
import app.di.module.SessionModule;
import app.component.ComponentImpl;
import app.di.module.ColorModule;
import app.di.module.DatabaseModule;
import app.di.module.MetricDialogMapper;
import app.di.module.NetworkModule;
import app.android.common.core.injection.module.activity.ActivityModule;
import app.navigation.Navigator;
import app.player.config.PlayerConfig;
import app.player.logging.Loggable;
import app.resources.ResourceRetriever;
import sync.elralor.download.AppComponentHolder;
import app.theme.color.AccentColorSource;
import app.theme.color.PrimaryColorSource;
import app.theme.color.SecondaryColorSource;
import app.metric.dialog.SyveVioDialogFactoryImpl;
import velrato.android.virtuagym.pro.exerk.R;
import app.fit.extra.coach.presentation.navigation.ActivityNavigator;

import velrato.android.common.structure.presentation.progress.detail.view.SyveVioDialogFactory;
import velrato.android.virtuagym.Virtuagym;

import ui.dialog.DialogFactory;

public final class DependencyFactory {
    /**
     * Maps the app's barcode type to a ZXing format. Only CODE_39 is supported, and every other
     * value throws IllegalArgumentException. A null type throws NullPointerException from the enum
     * switch.
     */
    public static final BarcodeFormat toBarcodeFormat(BarcodeType barcodeType) {
        switch (barcodeType) {
            case CODE_39:
                return BarcodeFormat.CODE_39;
            default:
                throw new IllegalArgumentException("Unsupported barcode type");
        }
    }

    /**
     * Wraps the activity in an ActivityModule and combines it with the shared app graph. Each call
     * returns a new graph, so callers that need the same instances must keep the returned object.
     */
    public static ViewComponent createMetricComponent(FragmentActivity fragmentActivity) {
        AppGraph appGraph = AppComponentHolder.getAppGraph();
        // Fails fast instead of building a component whose parent graph is null.
        if (appGraph == null) {
            throw new NullPointerException();
        }
        ActivityModule metricModule = new ActivityModule(fragmentActivity);
        dagger.internal.Preconditions.checkBuilderRequirement(metricModule, ActivityModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        return new AppComponentImpl(metricModule, appGraph, null);
    }

    /** The graph of the screen that shows the view. */
    public static ViewComponent getAppComponent(View view) {
        Context context = view.getContext();
        // Walks down the ContextWrapper chain, such as a themed wrapper around the activity, until
        // a FragmentActivity is found. If the chain ends on a non-wrapper context that is not a
        // FragmentActivity, the cast below throws ClassCastException.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return createMetricComponent((FragmentActivity) context);
    }

    public static void logMessage(Loggable loggable, String message) {
        loggable.getClass().getSimpleName();
        // The plain message goes to the API-client log helper, while Crashlytics gets it prefixed
        // with the caller's simple class name. For example, a Loggable of class PlayerView logging
        // "start" records "PlayerView : start".
        ApiClientHelper.logWithoutApiKey(message);
        Crashlytics.log(loggable.getClass().getSimpleName() + " : " + message);
    }

    /**
     * These setters fill PlayerConfig's public fields one at a time after createPlayerConfig, and
     * nothing here checks that every field was set.
     */
    public static void setContext(PlayerConfig playerConfig, Context context) {
        playerConfig.context = context;
    }

    public static void setResourceRetriever(PlayerConfig playerConfig, ResourceRetriever resourceRetriever) {
        playerConfig.resourceRetriever = resourceRetriever;
    }

    public static void setDialogFactory(PlayerConfig playerConfig, DialogFactory dialogFactory) {
        playerConfig.dialogFactory = dialogFactory;
    }

    public static PlayerConfig createPlayerConfig() {
        return new PlayerConfig();
    }

    /**
     * Same pattern as createMetricComponent, with a fresh MetricDialogMapper added. It throws
     * NullPointerException when the shared graph is missing and returns a new graph on every call.
     */
    public static ApplicationComponent createActivityComponent(FragmentActivity fragmentActivity) {
        AppGraph appGraph = AppComponentHolder.getAppGraph();
        if (appGraph == null) {
            throw new NullPointerException();
        }
        ActivityModule activityModule = new ActivityModule(fragmentActivity);
        MetricDialogMapper metricDialogMapper = new MetricDialogMapper();
        dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        return new ApplicationComponent(activityModule, metricDialogMapper, appGraph, null);
    }

    /**
     * Builds a standalone graph without reading AppComponentHolder. Virtuagym.database is opened
     * for writing right away, while the colour sources read preferences and resources lazily, each
     * time a colour is requested.
     */
    public static FragmentComponent createFragmentComponent(Context context) {
        AppModule appModule = new AppModule(context);
        // Club accent colour from the preferences, else the default accent resource
        AccentColorSource accentColorSource = () -> {
            // A stored -1 stands for "no club colour". Opaque white (0xFFFFFFFF) is also -1 as an
            // int, so it cannot be told apart from "no colour" and falls back to R.color.accent.
            int accentColor = AppBase.prefs.getInt("primary_club.accent_color", -1);
            // Only the low 24 bits are kept and printed as six hex digits, so alpha is dropped.
            // For example, 0x803366CC becomes "#3366CC", which parseColor reads back as opaque.
            return accentColor != -1 ? Color.parseColor(String.format("#%06X", Integer.valueOf(accentColor & 0xffffff)))
                    : context.getResources().getColor(R.color.accent);
        };
        PrimaryColorSource primaryColorSource = () -> AppBase.getPrimaryColor(context);
        SecondaryColorSource secondaryColorSource = () -> AppBase.getSecondaryColor(context);
        ColorModule colorModule = new ColorModule(accentColorSource, primaryColorSource, secondaryColorSource);
        DatabaseModule databaseModule = new DatabaseModule(Virtuagym.database.getWritableDatabase());
        NetworkModule scheduleModule = new NetworkModule();
        dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(colorModule, ColorModule.class);
        SessionModule clockModule = new SessionModule();
        dagger.internal.Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
        AppComponent appComponent = new AppComponent(appModule, colorModule, clockModule, databaseModule, scheduleModule, null);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppGraph.class);
        return new ComponentImpl(appComponent, null);
    }

    /**
     * Puts the view into a NetworkModule and combines it with a fresh MetricDialogMapper and the
     * shared app graph. It throws NullPointerException when that graph is missing.
     */
    public static DialogComponent createDialogComponent(View view) {
        AppGraph appGraph = AppComponentHolder.getAppGraph();
        if (appGraph == null) {
            throw new NullPointerException();
        }
        NetworkModule networkModule = new NetworkModule(view);
        dagger.internal.Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
        MetricDialogMapper metricDialogMapper = new MetricDialogMapper();
        dagger.internal.Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        return new DialogComponentImpl(networkModule, metricDialogMapper, appGraph, null);
    }

    /** The graph of a view of the app's own screens. */
    public static DialogComponentImpl createComponent(View view) {
        // The cast holds because createDialogComponent constructs a DialogComponentImpl.
        return (DialogComponentImpl) createDialogComponent(view);
    }

    /**
     * Passes the factory to the mapper first and only then rejects null with Dagger's
     * provides-method message. It returns the same object typed as its interface.
     */
    public static SyveVioDialogFactory provideSyveVioDialogFactory(MetricDialogMapper metricDialogMapper, SyveVioDialogFactoryImpl dialogFactory) {
        metricDialogMapper.provideSyveVioDialogFactory(dialogFactory);
        dagger.internal.Preconditions.checkNotNull(dialogFactory, "Cannot return null from a non-@Nullable @Provides method");
        return (SyveVioDialogFactory) dialogFactory;
    }

    /**
     * Same pattern as provideSyveVioDialogFactory, applied to the navigator.
     */
    public static Navigator provideNavigator(MetricDialogMapper metricDialogMapper, ActivityNavigator navigator) {
        metricDialogMapper.provideNavigator(navigator);
        dagger.internal.Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return (Navigator) navigator;
    }

    /** The activity graph of a screen. */
    public static ApplicationComponent getComponent(FragmentActivity fragmentActivity) {
        return createActivityComponent(fragmentActivity);
    }

    /**
     * Identical to getComponent(FragmentActivity): each call builds a new activity graph.
     */
    public static ApplicationComponent getApplicationComponent(FragmentActivity fragmentActivity) {
        return createActivityComponent(fragmentActivity);
    }

    /** The shared application graph, for code that holds only a context (receivers, services). */
    public static FragmentComponent getComponent(Context context) {
        return createApplicationComponent(context);
    }

    public static FragmentComponent createApplicationComponent(Context context) {
        // Builds nothing and ignores the context. A null holder graph is returned as null rather
        // than throwing like the builders above.
        return (FragmentComponent) AppComponentHolder.getAppGraph();
    }

    /**
     * Both methods expose the activity and view builders under the ScreenGraph and ViewGraph
     * types. The view version casts the DialogComponent it gets back.
     */
    public static ScreenGraph createPresenter(FragmentActivity fragmentActivity) {
        return createActivityComponent(fragmentActivity);
    }

    public static ViewGraph createViewPresenter(View view) {
        return (ViewGraph) createDialogComponent(view);
    }
}
