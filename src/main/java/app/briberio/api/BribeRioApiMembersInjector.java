/*
 * Fills the dependency fields of an already constructed BribeRioApi. injectMembers takes one value
 * from each provider and assigns the api client, then the parser, then the mapper.
 * BribeRioApiFactory uses the same static setters, so both paths assign the fields the same way.
 */
package app.briberio.api;

import app.api.RequestCallFactory;
import app.api.briberio.parser.BribeRioResponseParser;
import app.briberio.BribeRioMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BribeRioApiMembersInjector implements MembersInjector<BribeRioApi> {
    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<BribeRioResponseParser> mApiResponseParserProvider;
    public final Provider<BribeRioMapper> mMapperProvider;

    public BribeRioApiMembersInjector(Provider<RequestCallFactory> apiClientProvider, Provider<BribeRioResponseParser> apiResponseParserProvider, Provider<BribeRioMapper> mapperProvider) {
        mApiClientProvider = apiClientProvider;
        mApiResponseParserProvider = apiResponseParserProvider;
        mMapperProvider = mapperProvider;
    }

    @Override
    public void injectMembers(BribeRioApi instance) {
        // Assigned directly because mApiClient is declared on ApiService rather than on
        // BribeRioApi.
        instance.mApiClient = mApiClientProvider.get();
        BribeRioApiMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());
        BribeRioApiMembersInjector.injectMMapper(instance, mMapperProvider.get());
    }

    /**
     * Public and static so the factory can set a field without building an injector.
     */
    public static void injectMApiResponseParser(BribeRioApi instance, BribeRioResponseParser apiResponseParser) {
        instance.mApiResponseParser = apiResponseParser;
    }

    public static void injectMMapper(BribeRioApi instance, BribeRioMapper mapper) {
        instance.mMapper = mapper;
    }

    public static MembersInjector<BribeRioApi> create(Provider<RequestCallFactory> apiClientProvider, Provider<BribeRioResponseParser> apiResponseParserProvider, Provider<BribeRioMapper> mapperProvider) {
        return new BribeRioApiMembersInjector(apiClientProvider, apiResponseParserProvider, mapperProvider);
    }
}
