/*
 * Builds BribeRioApi instances for dagger. get makes a new object on every call, sets the
 * inherited api client field directly, and hands the parser and mapper to the members injector's
 * static setters. The three providers are asked on each get, so what they return decides whether
 * instances share dependencies. newInstance skips all injection and returns an object whose fields
 * are still null.
 */
package app.briberio.api;

import app.api.RequestCallFactory;
import app.api.briberio.parser.BribeRioResponseParser;
import app.briberio.BribeRioMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BribeRioApiFactory implements Factory<BribeRioApi> {
    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<BribeRioResponseParser> mApiResponseParserProvider;
    public final Provider<BribeRioMapper> mMapperProvider;

    public BribeRioApiFactory(Provider<RequestCallFactory> apiClientProvider, Provider<BribeRioResponseParser> apiResponseParserProvider, Provider<BribeRioMapper> mapperProvider) {
        mApiClientProvider = apiClientProvider;
        mApiResponseParserProvider = apiResponseParserProvider;
        mMapperProvider = mapperProvider;
    }

    @Override
    public BribeRioApi get() {
        // Fields are filled only after the constructor returns, so BribeRioApi's constructor
        // cannot rely on them.
        BribeRioApi instance = new BribeRioApi();
        instance.mApiClient = mApiClientProvider.get();
        BribeRioApiMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());
        BribeRioApiMembersInjector.injectMMapper(instance, mMapperProvider.get());
        return instance;
    }

    public static BribeRioApi newInstance() {
        return new BribeRioApi();
    }

    public static BribeRioApiFactory create(Provider<RequestCallFactory> apiClientProvider, Provider<BribeRioResponseParser> apiResponseParserProvider, Provider<BribeRioMapper> mapperProvider) {
        return new BribeRioApiFactory(apiClientProvider, apiResponseParserProvider, mapperProvider);
    }
}
