/*
 * Dagger factory that builds a wired ClubMemberCreditService on each get call. The service is
 * created with its empty constructor, and its three dependencies are then filled from the
 * providers, reusing the members injector's static helpers for mapper and parser.
 */
package app.club.credit.service;

import app.api.RequestCallFactory;
import app.club.credit.ClubMemberCreditMapper;
import app.club.credit.parser.ClubMemberCreditResponseParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubMemberCreditServiceFactory implements Factory<ClubMemberCreditService>  {

    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<ClubMemberCreditMapper> mapperProvider;
    public final Provider<ClubMemberCreditResponseParser> apiResponseParserProvider;

    public ClubMemberCreditServiceFactory(
            Provider<RequestCallFactory> provider,
            Provider<ClubMemberCreditMapper> provider2,
            Provider<ClubMemberCreditResponseParser> provider3) {
        this.mApiClientProvider = provider;
        this.mapperProvider = provider2;
        this.apiResponseParserProvider = provider3;
    }

    public static ClubMemberCreditServiceFactory create(
            Provider<RequestCallFactory> provider,
            Provider<ClubMemberCreditMapper> provider2,
            Provider<ClubMemberCreditResponseParser> provider3) {

        return new ClubMemberCreditServiceFactory(provider, provider2, provider3);
    }

    public static ClubMemberCreditService newInstance() {
        return new ClubMemberCreditService();
    }

    // dagger.internal.Factory, javax.inject.Provider
    @Override
    public ClubMemberCreditService get() {
        // Each call yields a new service and asks each provider for a value once. Whether the
        // dependencies themselves are shared depends on those providers.
        ClubMemberCreditService instance = newInstance();
        // The api client goes straight into the field, while mapper and parser go through the
        // injector helpers. The service's put needs the mapper, and get uses both mapper and
        // parser.
        instance.mApiClient = mApiClientProvider.get();
        ClubMemberCreditServiceMembersInjector.injectMapper(instance, mapperProvider.get());
        ClubMemberCreditServiceMembersInjector.injectApiResponseParser(instance, apiResponseParserProvider.get());
        return instance;
    }

}
