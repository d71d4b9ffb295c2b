package app.di.module;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the application's own context.
 */
public final class ContextModule implements Provider<Context> {

    public final AppModule module;

    public ContextModule(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.context;
    }
}
