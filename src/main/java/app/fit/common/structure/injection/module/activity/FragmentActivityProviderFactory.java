/*
 * Wraps an ActivityModule as a Provider of FragmentActivity; create is a static shorthand for the
 * constructor.
 */
package app.fit.common.structure.injection.module.activity;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import app.android.common.core.injection.module.activity.ActivityModule;

/** Provides the activity of the activity the module was built for. */
public final class FragmentActivityProviderFactory implements Provider<FragmentActivity> {

    private final ActivityModule module;

    public FragmentActivityProviderFactory(ActivityModule module) {
        this.module = module;
    }

    public static FragmentActivityProviderFactory create(ActivityModule module) {
        return new FragmentActivityProviderFactory(module);
    }
    @Override
    public FragmentActivity get() {
        // Returned without a cast, so the module's activity field must be declared as a
        // FragmentActivity or a subtype of it; each call reads the field afresh.
        return module.activity;
    }
}
