package app.android.common.core.injection.module.activity;

import android.content.Context;

import javax.inject.Provider;

/**
 * Gives the activity of the module as the graph's context.
 */
public final class ContextFactory implements Provider<Context> {
    public final ActivityModule activityModuleParam;

    public ContextFactory(ActivityModule activityModuleParam) {
        this.activityModuleParam = activityModuleParam;
    }

    @Override
    public Context get() {
        return activityModuleParam.provideActivity();
    }
}
