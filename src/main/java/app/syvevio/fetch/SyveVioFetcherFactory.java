/*
 * Builds SyveVioFetcher instances for dagger. get makes a new fetcher on every call and sets the
 * parser and mapper through the members injector's static setters, taking a fresh value from each
 * provider. newInstance returns a fetcher whose two fields are still null, so it needs
 * injectMembers before any ResponseMapper from it runs.
 */
package app.syvevio.fetch;

import app.syvevio.parser.SyveVioResponseParser;
import app.model.bodymetric.BodyMetricMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyveVioFetcherFactory implements Factory<SyveVioFetcher> {
    public final Provider<SyveVioResponseParser> mApiResponseParserProvider;
    public final Provider<BodyMetricMapper> mSyveVioMapperProvider;

    public SyveVioFetcherFactory(Provider<SyveVioResponseParser> apiResponseParserProvider, Provider<BodyMetricMapper> syveVioMapperProvider) {
        mApiResponseParserProvider = apiResponseParserProvider;
        mSyveVioMapperProvider = syveVioMapperProvider;
    }

    @Override
    public SyveVioFetcher get() {
        SyveVioFetcher instance = new SyveVioFetcher();
        SyveVioFetcherMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());
        SyveVioFetcherMembersInjector.injectMSyveVioMapper(instance, mSyveVioMapperProvider.get());
        return instance;
    }

    public static SyveVioFetcher newInstance() {
        return new SyveVioFetcher();
    }

    public static SyveVioFetcherFactory create(Provider<SyveVioResponseParser> apiResponseParserProvider, Provider<BodyMetricMapper> syveVioMapperProvider) {
        return new SyveVioFetcherFactory(apiResponseParserProvider, syveVioMapperProvider);
    }
}
