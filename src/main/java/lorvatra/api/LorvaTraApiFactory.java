/*
 * Creates LorvaTraApi instances for dagger with their client, parser and mapper already set. get()
 * sets mApiClient directly and uses the static setters of LorvaTraApiMembersInjector for the other
 * two fields. newInstance returns an instance with none of them set.
 */
package lorvatra.api;

import app.api.RequestCallFactory;
import lorvatra.response.LorvaTraApiResponseParser;
import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LorvaTraApi and asks each of the three providers once.
 */
public final class LorvaTraApiFactory implements Factory<LorvaTraApi> {
    public final Provider<RequestCallFactory> mApiClientProvider;

    public final Provider<LorvaTraApiResponseParser> mApiResponseParserProvider;

    public final Provider<LorvaTraMapper> mLorvaTraMapperProvider;

    public LorvaTraApiFactory(Provider<RequestCallFactory> apiClientProvider, Provider<LorvaTraApiResponseParser> apiResponseParserProvider, Provider<LorvaTraMapper> lorvaTraMapperProvider) {
        mApiClientProvider = apiClientProvider;
        mApiResponseParserProvider = apiResponseParserProvider;
        mLorvaTraMapperProvider = lorvaTraMapperProvider;
    }

    /**
     * Same effect as calling the constructor with the same three providers.
     */
    public static LorvaTraApiFactory create(Provider<RequestCallFactory> apiClientProvider, Provider<LorvaTraApiResponseParser> apiResponseParserProvider, Provider<LorvaTraMapper> lorvaTraMapperProvider) {
        return new LorvaTraApiFactory(apiClientProvider, apiResponseParserProvider, lorvaTraMapperProvider);
    }

    /**
     * Proxies {@link LorvaTraApi#LorvaTraApi()}.
     */
    public static LorvaTraApi newInstance() {
        return new LorvaTraApi();
    }

    @Override
    public LorvaTraApi get() {
        LorvaTraApi instance = new LorvaTraApi();
        // Assigned here because the members injector has no static setter for the client field
        // inherited from ApiService.
        instance.mApiClient = mApiClientProvider.get();
        LorvaTraApiMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());
        LorvaTraApiMembersInjector.injectMLorvaTraMapper(instance, mLorvaTraMapperProvider.get());
        return instance;
    }
}
