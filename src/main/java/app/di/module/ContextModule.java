/*
 * Provider of a Context with two sources. Built with an AppModule, it returns that module's
 * context. Built with no arguments, it returns the public context field, which is null until a
 * caller sets it.
 */
package app.di.module;

import app.platform.common.structure.domain.time.SystemClockImpl;
import app.resources.ResourceRetriever;
import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the application's own context.
 */
public final class ContextModule implements Provider<Context> {
    public SystemClockImpl clock;
    public ResourceRetriever resources;

    public Context context;

    public final AppModule module;

    public ContextModule() {
        this.module = null;
    }

    public ContextModule(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module != null ? module.context : context;
    }
}
