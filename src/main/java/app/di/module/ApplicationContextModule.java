/*
 * Provider that reads the wrapped AppModule's context on each get and returns that context's
 * application context.
 */
package app.di.module;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the application context.
 */
public final class ApplicationContextModule implements Provider<Context> {

    public final AppModule module;

    public ApplicationContextModule(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.context.getApplicationContext();
    }
}
