package app.di.component;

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
public interface AppGraph {

    AppPackage getAnalytics();

    AssetManager getAssetManager();

    ConnectivityManager getConnectivityManager();

    ClubListSource createUserDetailsApi();

    UserRepository createSyveVioApi();

    SpeedUnit getSessionStore();

    Cleanable getUserRepository();

    PlatformUrl getCache();

    SQLiteDatabase getDatabase();

    ResourceRetriever getDeviceInfo();

    DateFormatter getDateFormatter();

    ApiSettings getClock();

    SecondaryColorSource getSettings();

    AccentColorSource getPrefs();

    DistanceUnit getUserPreferences();

    WifiManager getWifiManager();

    Context getApplicationContext();

    NotificationManager getNotificationManager();

    Context getContext();

    SoftKeyboardController getFileStore();

    PackageManager getPackageManager();

    WeightUnit getHttpRequester();

    CleanableItem getStorage();

    PrimaryColorSource getApiConfig();

    OkHttpClient getSessionId();

    default SQLiteDatabase database() {
        return getDatabase();
    }

    /** The one shared HTTP client. */
    default OkHttpClient httpClient() {
        return getSessionId();
    }

    default Context context() {
        return getContext();
    }

    default Context applicationContext() {
        return getApplicationContext();
    }

    default ResourceRetriever resourceRetriever() {
        return getDeviceInfo();
    }

    default SpeedUnit speedUnit() {
        return getSessionStore();
    }

    default DistanceUnit distanceUnit() {
        return getUserPreferences();
    }

    default WeightUnit weightUnit() {
        return getHttpRequester();
    }

    default PlatformUrl platformUrl() {
        return getCache();
    }

    default PrimaryColorSource primaryColorSource() {
        return getApiConfig();
    }

    default ResourceRetriever getResourceRetriever() {
        return getDeviceInfo();
    }

    /** The SyncService's tasks; a graph that can build them plugs them in. */
    default SyncTaskProvider getSyncTasks() {
        return new AppSyncTasks();
    }
}
