/*
 * Describes the application-wide object graph. Abstract getters, implemented elsewhere, supply
 * platform services, units, colour sources and the database. Default methods either alias those
 * getters under other names or construct objects directly. A default that calls new returns a
 * fresh instance on every call, so callers that need shared state must keep the result rather than
 * call again. Composite defaults such as activityRepository and userDetails fill their fields from
 * the abstract getters. getSyncComponent goes through the static AppComponentHolder instead of
 * this instance.
 */
package app.di.component;

import app.platform.common.structure.domain.image.ImageUrlProvider;
import app.activity.db.ActivityMapper;
import app.android.common.structure.data.api.ApiClient;
import app.api.error.ErrorReporter;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import i.a.b.d.b.c.activity.response.ActivityApiResponseParser;
import app.access.AccessRequester;
import app.android.common.structure.domain.sync.SubscriptionHelper;
import app.data.api.access.contract.UserApi;
import app.data.common.NamedValue;
import app.data.scheduler.Schedulers;
import app.data.session.SessionHelper;
import app.data.storage.LocalDatabase;
import app.fit.common.structure.domain.sync.SyncStatus;
import app.fit.common.structure.domain.format.NumberFormatter;
import app.fit.common.structure.domain.format.UnitFormatter;
import app.database.migration.DatabaseHelper;
import app.fit.common.structure.core.prefs.PreferenceHelper;
import app.fit.common.structure.core.session.SessionClub;
import app.fit.common.structure.core.session.SessionSettings;
import app.fit.common.structure.core.session.SessionUser;
import app.fit.common.structure.domain.api.account.session.SessionRequester;
import app.fit.common.structure.domain.event.EventBus;
import app.fit.common.structure.domain.event.EventLogger;
import app.fit.common.structure.domain.permission.PermissionChecker;
import app.fit.common.structure.domain.preference.PreferenceStore;
import app.fit.common.structure.domain.purchase.PurchaseStore;
import app.platform.common.core.domain.clublist.ClubProvider;
import app.platform.common.core.domain.clublist.ClubSelector;
import app.platform.common.core.domain.config.PlatformConfig;
import app.platform.common.core.domain.measurement.UnitProvider;
import app.platform.common.core.domain.settings.SettingsProvider;
import app.platform.common.core.domain.settings.SettingsStore;
import app.platform.common.structure.injection.component.ApplicationComponent;
import app.security.crypto.Encryptor;
import preferences.Preferences;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.metric.ConnectionConfig;
import velrato.android.common.structure.domain.metric.MetricsSource;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import okhttp3.OkHttpClient;

import app.android.client.structure.domain.sync.AppSyncTasks;
import app.android.common.structure.domain.sync.SyncTaskProvider;
import app.android.common.structure.domain.url.PlatformUrl;
import app.cleanup.CleanableItem;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import app.data.common.AppPackage;
import app.data.session.Cleanable;
import app.resources.ResourceRetriever;
import app.session.ApiSettings;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import app.theme.color.AccentColorSource;
import app.theme.color.PrimaryColorSource;
import app.theme.color.SecondaryColorSource;
import app.user.repository.UserRepository;
import club.ixvito.ClubListSource;
import velrato.android.common.structure.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;

/**
 * The application-wide graph (implemented by AppComponent). The short-named methods at the end
 * are the names the activity and view graphs read the same objects by.
 */
public interface AppGraph extends ApplicationComponent {

    AppPackage getAnalytics();

    AssetManager getAssetManager();

    ConnectivityManager getConnectivityManager();

    ClubListSource createUserDetailsApi();

    UserRepository createSyveVioApi();

    SpeedUnit getSpeedUnit();

    Cleanable getUserRepository();

    PlatformUrl getPlatformUrl();

    /**
     * This is the single database accessor: database, getSqliteDatabase, sqliteDatabase,
     * getDataSource and getDatabaseHelper all reach the database through it.
     */
    SQLiteDatabase getDatabase();

    ResourceRetriever getResourceRetriever();

    DateFormatter getDateFormatter();

    ApiSettings getApiSettings();

    SecondaryColorSource getSecondaryColorSource();

    AccentColorSource getAccentColorSource();

    DistanceUnit getDistanceUnit();

    WifiManager getWifiManager();

    Context getApplicationContext();

    NotificationManager getNotificationManager();

    /**
     * This is separate from getApplicationContext. getAppPackage, getNamedValue and userDetails
     * all use this context, not the application one.
     */
    Context getContext();

    SoftKeyboardController getSoftKeyboardController();

    PackageManager getPackageManager();

    WeightUnit getWeightUnit();

    CleanableItem getStorage();

    PrimaryColorSource getPrimaryColorSource();

    OkHttpClient getHttpClient();

    /**
     * The short-named defaults return whatever their getter returns, so an implementation
     * overrides only the getter and the aliases follow it.
     */
    default SQLiteDatabase database() {
        return getDatabase();
    }

    /** The one shared HTTP client. */
    default OkHttpClient httpClient() {
        return getHttpClient();
    }

    default Context context() {
        return getContext();
    }

    default Context applicationContext() {
        return getApplicationContext();
    }

    default ResourceRetriever resourceRetriever() {
        return getResourceRetriever();
    }

    default SpeedUnit speedUnit() {
        return getSpeedUnit();
    }

    default DistanceUnit distanceUnit() {
        return getDistanceUnit();
    }

    default WeightUnit weightUnit() {
        return getWeightUnit();
    }

    default PlatformUrl platformUrl() {
        return getPlatformUrl();
    }

    default PrimaryColorSource primaryColorSource() {
        return getPrimaryColorSource();
    }

    /** The SyncService's tasks; a graph that can build them plugs them in. */
    default SyncTaskProvider getSyncTasks() {
        // Creates a new AppSyncTasks on every call unless an implementation overrides this method.
        return new AppSyncTasks();
    }

    default EventBus getEventBus() {
        // This and the similar defaults below construct a new object on each call. For example,
        // two calls to getEventBus give two separate EventBus instances, and nothing kept in one
        // is seen through the other.
        return new EventBus();
    }

    default EventLogger getEventLogger() {
        return new EventLogger();
    }

    default PreferenceStore getPreferenceStore() {
        return new PreferenceStore();
    }

    default SessionUser getSessionUser() {
        return new SessionUser();
    }

    default SessionClub getSessionClub() {
        return new SessionClub();
    }

    default SessionRequester getSessionRequester() {
        return new SessionRequester();
    }

    default SessionSettings getSessionSettings() {
        return new SessionSettings();
    }

    default PermissionChecker getPermissionChecker() {
        return new PermissionChecker();
    }

    default PurchaseStore getPurchaseStore() {
        return new PurchaseStore();
    }

    default PreferenceHelper getPreferenceHelper() {
        return new PreferenceHelper();
    }

    default PlatformConfig getPlatformConfig() {
        return new PlatformConfig();
    }

    default Encryptor getEncryptor() {
        // The Encryptor constructor throws the checked GeneralSecurityException. It is rethrown as
        // IllegalStateException so this method needs no throws clause.
        try {
            return new Encryptor();
        } catch (java.security.GeneralSecurityException e) {
            // the platform always has AES; without it nothing can be stored encrypted
            throw new IllegalStateException(e);
        }
    }

    default Preferences getPreferences() {
        return new Preferences();
    }

    default SettingsProvider getSettingsProvider() {
        return new SettingsProvider();
    }

    default SettingsStore getSettingsStore() {
        return new SettingsStore();
    }

    default UnitProvider getUnitProvider() {
        return new UnitProvider();
    }

    default ClubProvider getClubProvider() {
        return new ClubProvider();
    }

    default ClubSelector getClubSelector() {
        return new ClubSelector();
    }

    default ConnectionConfig connectionConfig() {
        return new ConnectionConfig();
    }

    default MetricsSource metricsSource() {
        return new MetricsSource();
    }

    default NumberFormatter numberFormatter() {
        return new NumberFormatter();
    }

    default UnitFormatter unitFormatter() {
        return new UnitFormatter();
    }

    /**
     * Returns the same object as distanceUnit.
     */
    default DistanceUnit linearUnit() {
        return getDistanceUnit();
    }

    default SQLiteDatabase getSqliteDatabase() {
        return getDatabase();
    }

    default SQLiteDatabase sqliteDatabase() {
        return getDatabase();
    }

    default DateFormatter dateFormatter() {
        return getDateFormatter();
    }

    default CleanableItem getCleanableItem() {
        return getStorage();
    }

    /**
     * Delegates to createUserDetailsApi, so whether the result is new or shared depends on that
     * method's implementation.
     */
    default ClubListSource getClubListSource() {
        return createUserDetailsApi();
    }

    default PackageManager packageManager() {
        return getPackageManager();
    }

    default AppPackage getAppPackage() {
        // A new AppPackage on each call, built from the package name of getContext.
        return new AppPackage(getContext().getPackageName());
    }

    /** The signed-in user's details, read from the app's preferences. */
    default UserDetails userDetails() {
        // Builds a new UserDetails on each call. Only context and resourceRetriever are set here,
        // and every other field keeps its default value.
        UserDetails userDetails = new UserDetails();
        userDetails.context = getContext();
        userDetails.resourceRetriever = getResourceRetriever();
        return userDetails;
    }

    UserApi createUserApi();

    LocalDatabase getLocalDatabase();

    SessionHelper getSessionHelper();

    SyncStatus getSyncStatus();

    Schedulers getSchedulers();

    /** The app's package name, the value the API requests send as the app id. */
    default NamedValue getNamedValue() {
        return new NamedValue(getContext().getPackageName());
    }

    /** The sign-in requester; createUserApi builds one unless the app module supplies its own. */
    default AccessRequester getAccessRequester() {
        // An unchecked cast: if createUserApi returns an object that does not implement
        // AccessRequester, this line throws ClassCastException when it is called.
        return (AccessRequester) createUserApi();
    }

    /** A new status holder for one sync run. */
    default SubscriptionHelper getSubscriptionHelper() {
        return new SubscriptionHelper();
    }

    /** The app database, as the data source the repositories read. */
    default SQLiteDatabase getDataSource() {
        return getDatabase();
    }

    /** A helper on the app's database file, the file the shared database was opened from. */
    default DatabaseHelper getDatabaseHelper() {
        // getPath gives the full path of the open database, and File.getName keeps only the last
        // segment. For example, /a/b/app.db becomes app.db, so DatabaseHelper receives a file name
        // without directories.
        return new DatabaseHelper(getContext(), new java.io.File(getDatabase().getPath()).getName());
    }

    /** The URL source the screens' navigator routes to web pages by. */
    default PlatformUrl router() {
        return getPlatformUrl();
    }

    /** A new activity API repository, its mapper in the user's units. */
    default ActivityRepository activityRepository() {
        // The mapper takes its three unit objects from this graph, so it uses the same units the
        // rest of the graph supplies.
        ActivityMapper activityMapper = new ActivityMapper();
        activityMapper.speedUnit = getSpeedUnit();
        activityMapper.distanceUnit = getDistanceUnit();
        activityMapper.weightUnit = getWeightUnit();
        // Each call builds its own ApiClient and ErrorReporter, and nothing here shares them
        // between repositories.
        ApiClient apiClient = new ApiClient();
        apiClient.resourceProvider = getResourceRetriever();
        apiClient.cache = new ErrorReporter();
        ActivityRepository repository = new ActivityRepository();
        repository.mApiClient = apiClient;
        repository.mApiResponseParser = new ActivityApiResponseParser();
        repository.mActivityMapper = activityMapper;
        return repository;
    }

    /**
     * The sync graph: what the SyncService runs, built by the app-wide graph. The Application
     * checks it at start, which also sets up the signed API clients before any screen calls.
     */
    default SyncTaskProvider getSyncComponent() {
        // Asks the graph stored in the static holder for its tasks, not this instance. The result
        // comes from that graph's getSyncTasks, even if this instance overrides getSyncTasks
        // differently.
        return sync.elralor.download.AppComponentHolder.getAppGraph().getSyncTasks();
    }

    /** Builds the image urls of the image loader. */
    default ImageUrlProvider imageUrlProvider() {
        return new ImageUrlProvider();
    }

    default SessionUser userSession() {
        return getSessionUser();
    }

    default ApiSettings apiSettings() {
        return getApiSettings();
    }

    /**
     * getSessionHandler, sessionHandler and apiSettings all return the object from getApiSettings.
     */
    default ApiSettings getSessionHandler() {
        return getApiSettings();
    }

    default ApiSettings sessionHandler() {
        return getApiSettings();
    }

    /** The club's primary colour (the app's own when no club colour is set). */
    default PrimaryColor primaryColor() {
        // Reads the colour from the source on every call and wraps it in a new PrimaryColor. A
        // change in the source therefore shows up in the next call's result.
        return new PrimaryColor(getPrimaryColorSource().getColor());
    }

    default AccentColor accentColor() {
        // Follows the same pattern as primaryColor, but for the accent colour source.
        return new AccentColor(getAccentColorSource().getColor());
    }
}
