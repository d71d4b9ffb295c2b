/*
 * Fills the parser and mapper fields of an existing SyveVioFetcher, taking one value from each
 * provider per injectMembers call. SyveVioFetcherFactory uses the same static setters, so
 * construction and later injection assign the fields the same way: parser first, then mapper.
 * There is no api client field here, because SyveVioFetcher does not extend ApiService.
 */
package app.syvevio.fetch;

import app.syvevio.parser.SyveVioResponseParser;
import app.model.bodymetric.BodyMetricMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyveVioFetcherMembersInjector implements MembersInjector<SyveVioFetcher> {
    public final Provider<SyveVioResponseParser> mApiResponseParserProvider;
    public final Provider<BodyMetricMapper> mSyveVioMapperProvider;

    public SyveVioFetcherMembersInjector(Provider<SyveVioResponseParser> apiResponseParserProvider, Provider<BodyMetricMapper> syveVioMapperProvider) {
        mApiResponseParserProvider = apiResponseParserProvider;
        mSyveVioMapperProvider = syveVioMapperProvider;
    }

    @Override
    public void injectMembers(SyveVioFetcher instance) {
        SyveVioFetcherMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());
        SyveVioFetcherMembersInjector.injectMSyveVioMapper(instance, mSyveVioMapperProvider.get());
    }

    /**
     * Public and static so the factory can assign a field without building an injector.
     */
    public static void injectMApiResponseParser(SyveVioFetcher instance, SyveVioResponseParser apiResponseParser) {
        instance.mApiResponseParser = apiResponseParser;
    }

    public static void injectMSyveVioMapper(SyveVioFetcher instance, BodyMetricMapper syveVioMapper) {
        instance.mSyveVioMapper = syveVioMapper;
    }

    public static MembersInjector<SyveVioFetcher> create(Provider<SyveVioResponseParser> apiResponseParserProvider, Provider<BodyMetricMapper> syveVioMapperProvider) {
        return new SyveVioFetcherMembersInjector(apiResponseParserProvider, syveVioMapperProvider);
    }
}
