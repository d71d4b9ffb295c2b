/*
 * Provider that returns the one ServiceDataModule passed to its constructor on every get() call
 * and never builds a new one.
 */
package app.di.module;

import javax.inject.Provider;

/**
 * Provides the service graph's data module.
 */
public final class ServiceDataModuleFactory implements Provider<ServiceDataModule> {
    public final ServiceDataModule serviceModule;

    public ServiceDataModuleFactory(ServiceDataModule serviceModule) {
        this.serviceModule = serviceModule;
    }

    @Override
    public ServiceDataModule get() {
        return serviceModule;
    }
}
