package app.fit.common.structure.injection.module.activity;

import support.lib.billing.client.api.PurchaseClient;

import javax.inject.Provider;

import app.android.common.core.injection.module.activity.ActivityModule;

/** Provides the billing client of the activity the module was built for. */
public final class PurchaseClientProviderFactory implements Provider<PurchaseClient> {

    private final ActivityModule module;

    public PurchaseClientProviderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public PurchaseClient get() {
        return new PurchaseClient(module.activity);
    }
}
