package lorvatra.api;

import app.api.RequestCallFactory;
import lorvatra.response.LorvaTraApiResponseParser;
import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the fields of a LorvaTraApi that already exists. This is for instances not built by
 * LorvaTraApiFactory, whose get() does the same work itself.
 */
public final class LorvaTraApiMembersInjector implements MembersInjector<LorvaTraApi> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<LorvaTraApiResponseParser> mApiResponseParserProvider;

  public final Provider<LorvaTraMapper> mLorvaTraMapperProvider;

  public LorvaTraApiMembersInjector(
      Provider<RequestCallFactory> apiClientProvider,
      Provider<LorvaTraApiResponseParser> apiResponseParserProvider,
      Provider<LorvaTraMapper> lorvaTraMapperProvider) {
    mApiClientProvider = apiClientProvider;
    mApiResponseParserProvider = apiResponseParserProvider;
    mLorvaTraMapperProvider = lorvaTraMapperProvider;
  }

  public static MembersInjector<LorvaTraApi> create(
      Provider<RequestCallFactory> apiClientProvider,
      Provider<LorvaTraApiResponseParser> apiResponseParserProvider,
      Provider<LorvaTraMapper> lorvaTraMapperProvider) {
    return new LorvaTraApiMembersInjector(apiClientProvider, apiResponseParserProvider, lorvaTraMapperProvider);
  }

  @Override
  public void injectMembers(LorvaTraApi instance) {
    // Every call overwrites all three fields with a fresh get() from each provider, and keeps
    // nothing that was set before.
    instance.mApiClient = mApiClientProvider.get();
    instance.mApiResponseParser = mApiResponseParserProvider.get();
    instance.mLorvaTraMapper = mLorvaTraMapperProvider.get();
  }

  /**
   * These static setters set only the named field, and LorvaTraApiFactory.get() calls them.
   * mApiClient has no setter and is left to the caller.
   */
  public static void injectMApiResponseParser(LorvaTraApi instance, LorvaTraApiResponseParser mApiResponseParser) {
    instance.mApiResponseParser = mApiResponseParser;  }

  public static void injectMLorvaTraMapper(LorvaTraApi instance, LorvaTraMapper mLorvaTraMapper) {
    instance.mLorvaTraMapper = mLorvaTraMapper;  }
}
