/*
 * Supplies the Android WifiManager on each get() call by looking up the wifi system service
 * through the application context of AppModule's context, cast from Object.
 */
package app.di.module;

import android.content.Context;
import android.net.wifi.WifiManager;

import javax.inject.Provider;

/**
 * Provides the wifi manager of the application context.
 */
public final class WifiModule implements Provider<WifiManager> {

    public final AppModule module;

    public WifiModule(AppModule module) {
        this.module = module;
    }

    @Override
    public WifiManager get() {
        return (WifiManager) module.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
