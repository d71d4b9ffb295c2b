/*
 * Provider that asks the AppModule's context for the connectivity system service on each get and
 * casts the result to ConnectivityManager.
 */
package app.di.module;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;

/**
 * Provides the connectivity manager of the application context.
 */
public final class ConnectivityManagerModule implements Provider<ConnectivityManager> {

    public final AppModule module;

    public ConnectivityManagerModule(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectivityManager get() {
        return (ConnectivityManager) module.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
