package app.fit.common.structure.injection.module.activity;

import com.facebook.CallbackManager;

import javax.inject.Provider;

import app.android.common.core.injection.module.activity.ActivityModule;

/** Provides the Facebook callback manager of the activity the module was built for. */
public final class CallbackManagerProviderFactory implements Provider<CallbackManager> {

    private final ActivityModule module;

    public CallbackManagerProviderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public CallbackManager get() {
        return CallbackManager.Factory.create();
    }
}
