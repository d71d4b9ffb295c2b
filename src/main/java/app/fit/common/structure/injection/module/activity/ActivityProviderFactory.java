/*
 * Adapts an ActivityModule to a javax.inject Provider that hands back the module's activity field.
 */
package app.fit.common.structure.injection.module.activity;

import android.app.Activity;

import javax.inject.Provider;

import app.android.common.core.injection.module.activity.ActivityModule;

/** Provides the activity of the activity the module was built for. */
public final class ActivityProviderFactory implements Provider<Activity> {

    private final ActivityModule module;

    public ActivityProviderFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActivityProviderFactory create(ActivityModule module) {
        return new ActivityProviderFactory(module);
    }
    @Override
    public Activity get() {
        // Reads the field on every call instead of caching it, so the result follows the module's
        // current activity value.
        return module.activity;
    }
}
