package app.session.impl;

import app.android.common.structure.domain.url.PlatformUrl;
import app.sync.tasks.SyncTaskFactory;
import sync.elralor.download.AppComponentHolder;

import app.android.common.App;
import app.session.ApiSettings;
import user.model.UserModel;

import rx.Single;

/**
 * The signed-in user's session, kept in the app preferences: who is logged in, how (basic or
 * Facebook auth) and the password the platform calls send. Logging out forgets all of it.
 */
public class SessionHandlerImpl implements ApiSettings {

    public static final String AUTH_TYPE_BASIC = "authtype.basic";
    public static final String AUTH_TYPE_FACEBOOK = "authtype.facebook";

    public boolean isLoggedIn() {
        App.prefs.ensureLoaded();
        return App.prefs.isLoggedIn();
    }

    /** Starts the session of the user the login answered with. */
    public void onLoggedIn(UserModel user, String password, String authType) {
        App.prefs.ensureLoaded();
        App.prefs.preferences.edit()
                .putLong("profile.userid", user.userId)
                .putString("profile.email", user.email)
                .putString("profile.username", user.username)
                .putString("profile.authtype", authType)
                .putBoolean("acount_error", false)
                .apply();
        if (password != null) {
            App.prefs.putPassword(password);
        }
    }

    /**
     * Clears the user's data when subscribed: the app's clean steps empty the tables and the
     * preferences but the kept settings (SyncTaskFactory). The platform address is this
     * machine's setting, not the user's, and stays.
     */
    @Override
    public Single<Boolean> logout() {
        String platformUrl = App.AppPrefs.getString(PlatformUrl.PREF_PLATFORM_URL);
        SyncTaskFactory storage = (SyncTaskFactory) AppComponentHolder.getAppComponent().getStorage();
        return storage.createFullSync().map(count -> {
            if (platformUrl != null) {
                App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, platformUrl);
            }
            return Boolean.TRUE;
        });
    }
}
