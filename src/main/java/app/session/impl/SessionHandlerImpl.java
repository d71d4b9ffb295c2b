package app.session.impl;

import java.util.concurrent.Callable;

import app.android.common.App;
import app.session.ApiSettings;
import user.model.UserModel;
import velrato.android.common.BaseApplication;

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

    /** Clears the preferences (session, tokens, profile) and the sync markers when subscribed. */
    @Override
    public Single<Boolean> logout() {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                App.prefs.ensureLoaded();
                App.prefs.preferences.edit().clear().commit();
                if (App.appInfo != null && BaseApplication.context != null) {
                    App.appInfo.ensureLoaded();
                    App.appInfo.preferences.edit().clear().commit();
                }
                return Boolean.TRUE;
            }
        });
    }
}
