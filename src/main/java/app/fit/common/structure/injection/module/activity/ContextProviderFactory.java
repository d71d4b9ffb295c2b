package app.fit.common.structure.injection.module.activity;

import android.content.Context;

import javax.inject.Provider;

import app.android.common.core.injection.module.activity.ActivityModule;

/** Provides the context of the activity the module was built for. */
public final class ContextProviderFactory implements Provider<Context> {

    private final ActivityModule module;

    public ContextProviderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.activity;
    }
}
