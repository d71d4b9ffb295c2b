package velrato.android.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;

import app.android.common.App;
import app.core.common.AppConfig;

/**
 * Base of the Application class. It owns the app preferences (file name and secret given by the
 * subclass) and the app-info store, and publishes them statically once the base context is
 * attached. prefs, appPrefs, AppPrefs and preferences are names callers use for the same object.
 */
public abstract class BaseApplication extends Application {

    public static BaseApplication instance;
    public static Context context;
    /** Whether this is a debuggable build; extra logging then goes to the console too. */
    public static boolean debug;

    public static App prefs;
    public static App appPrefs;
    public static App AppPrefs;
    public static App preferences;
    public static App appInfo;

    public BaseApplication(String prefsName, String secret) {
        App settings = new App(prefsName, secret);
        prefs = appPrefs = AppPrefs = preferences = settings;
        appInfo = new App(prefsName + ".appinfo", secret);
        App.prefs = App.appPrefs = App.AppPrefs = settings;
        App.appInfo = appInfo;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        context = this;
        debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        prefs.ensureLoaded();
        appInfo.ensureLoaded();
        app.prefs.AppPrefs.preferences = prefs.sharedPreferences;
        AppConfig.preferences = prefs.sharedPreferences;
    }

    /** The installed version name; subclasses may fix it. */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Marks the sync data stored under the key as never synced. */
    public void invalidate(String key) {
        appInfo.resetTable(key);
    }

    /** Forgets all preferences and app info, as after a user switch. */
    public void clearData() {
        prefs.sharedPreferences.edit().clear().commit();
        appInfo.sharedPreferences.edit().clear().commit();
    }

    public static boolean usesFacebookLogin() {
        return "authtype.facebook".equals(prefs.getAuthType());
    }

    public static int getThemeColor(Context context) {
        return getPrimaryColor(context);
    }

    public static int getPrimaryColor(Context context) {
        return getThemeAttrColor(context, androidx.appcompat.R.attr.colorPrimary);
    }

    public static int getSecondaryColor(Context context) {
        return getThemeAttrColor(context, androidx.appcompat.R.attr.colorPrimaryDark);
    }

    /**
     * From the context's theme; else from the app's theme of the manifest, which an Application
     * context does not carry (its colour would read as 0, transparent).
     */
    private static int getThemeAttrColor(Context context, int attr) {
        int color = readColor(context, attr);
        int appTheme = context.getApplicationInfo().theme;
        if (color == 0 && appTheme != 0) {
            color = readColor(new android.view.ContextThemeWrapper(context, appTheme), attr);
        }
        return color;
    }

    private static int readColor(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }
}
