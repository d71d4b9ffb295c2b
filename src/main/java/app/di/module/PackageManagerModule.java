/*
 * Supplies the Android PackageManager on each get() call by asking the context held in the shared
 * AppModule, so module.context must be set before the first call.
 */
package app.di.module;

import android.content.pm.PackageManager;

import javax.inject.Provider;

/**
 * Provides the package manager of the application context.
 */
public final class PackageManagerModule implements Provider<PackageManager> {

    public final AppModule module;

    public PackageManagerModule(AppModule module) {
        this.module = module;
    }

    @Override
    public PackageManager get() {
        return module.context.getPackageManager();
    }
}
