/*
 * Provider that returns the asset manager of the AppModule's context on each get. The module must
 * not be null when get runs.
 */
package app.di.module;

import android.content.res.AssetManager;

import javax.inject.Provider;

/**
 * Provides the asset manager of the application context.
 */
public final class AssetManagerModule implements Provider<AssetManager> {

    public final AppModule module;

    public AssetManagerModule(AppModule module) {
        this.module = module;
    }

    @Override
    public AssetManager get() {
        return module.context.getAssets();
    }
}
