/*
 * Dagger members injector that fills an already constructed BannerLoader. injectMembers takes one
 * value from each stored provider per call and assigns the inherited API client, the parser and
 * the mapper, in the same order as BannerLoaderFactory.get(). The two static inject methods each
 * set one field and are shared with that factory, so both paths assign the fields the same way.
 */
package app.banner.loader;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.api.RequestCallFactory;
import app.banner.parser.BannerApiRequest;
import app.model.banner.BannerMapper;

public final class BannerLoaderMembersInjector implements MembersInjector<BannerLoader> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<BannerApiRequest> mApiResponseParserProvider;

  public final Provider<BannerMapper> mBannerMapperProvider;

  public BannerLoaderMembersInjector(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<BannerApiRequest> mApiResponseParserProvider,
      Provider<BannerMapper> mBannerMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mBannerMapperProvider = mBannerMapperProvider;
  }

  @Override
  public void injectMembers(BannerLoader instance) {
    // The inherited API client has no static setter here and is assigned directly, as in the
    // factory.
    instance.mApiClient = mApiClientProvider.get();
    injectMApiResponseParser(instance, mApiResponseParserProvider.get());
    injectMBannerMapper(instance, mBannerMapperProvider.get());
  }

  /**
   * Each call returns a new injector holding the given providers, which are queried again on every
   * injectMembers call.
   */
  public static MembersInjector<BannerLoader> create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<BannerApiRequest> mApiResponseParserProvider,
      Provider<BannerMapper> mBannerMapperProvider) {
    return new BannerLoaderMembersInjector(
        mApiClientProvider, mApiResponseParserProvider, mBannerMapperProvider);
  }

  public static void injectMApiResponseParser(
      BannerLoader instance, BannerApiRequest mApiResponseParser) {
    instance.mApiResponseParser = mApiResponseParser;
  }

  public static void injectMBannerMapper(BannerLoader instance, BannerMapper mBannerMapper) {
    instance.mBannerMapper = mBannerMapper;
  }
}
