/*
 * Dagger factory that builds a SupportAccessService with its API client taken from the provider;
 * newInstance returns one without it.
 */
package support.access.service;

import app.api.RequestCallFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportAccessServiceFactory implements Factory<SupportAccessService> {
    public final Provider<RequestCallFactory> mApiClientProvider;

    @Override
    public SupportAccessService get() {
        SupportAccessService supportAccessService = new SupportAccessService();
        // The API client is the only dependency; without it the service's requests cannot be
        // executed.
        supportAccessService.mApiClient = this.mApiClientProvider.get();
        return supportAccessService;
    }

    public SupportAccessServiceFactory(Provider<RequestCallFactory> provider) {
        this.mApiClientProvider = provider;
    }

    public static SupportAccessServiceFactory create(Provider<RequestCallFactory> provider) {
        return new SupportAccessServiceFactory(provider);
    }

    public static SupportAccessService newInstance() {
        return new SupportAccessService();
    }
}
