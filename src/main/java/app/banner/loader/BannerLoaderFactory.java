/*
 * Dagger factory that builds a BannerLoader. get() calls the no-arg constructor, takes one value
 * from each of the three providers and assigns the inherited API client and the two injected
 * fields. create() only wraps the providers, and newInstance() skips injection entirely.
 */
package app.banner.loader;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.api.RequestCallFactory;
import app.banner.parser.BannerApiRequest;
import app.model.banner.BannerMapper;

public final class BannerLoaderFactory implements Factory<BannerLoader> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<BannerApiRequest> mApiResponseParserProvider;

  public final Provider<BannerMapper> mBannerMapperProvider;

  public BannerLoaderFactory(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<BannerApiRequest> mApiResponseParserProvider,
      Provider<BannerMapper> mBannerMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mBannerMapperProvider = mBannerMapperProvider;
  }

  @Override
  public BannerLoader get() {
    BannerLoader instance = new BannerLoader();
    // The inherited API client is assigned directly, while the loader's own fields go through
    // BannerLoaderMembersInjector's static setters.
    instance.mApiClient = mApiClientProvider.get();
    BannerLoaderMembersInjector.injectMApiResponseParser(
        instance, mApiResponseParserProvider.get());
    BannerLoaderMembersInjector.injectMBannerMapper(instance, mBannerMapperProvider.get());
    return instance;
  }

  public static BannerLoaderFactory create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<BannerApiRequest> mApiResponseParserProvider,
      Provider<BannerMapper> mBannerMapperProvider) {
    return new BannerLoaderFactory(
        mApiClientProvider, mApiResponseParserProvider, mBannerMapperProvider);
  }

  /** Proxies {@link BannerLoader#BannerLoader()}. */
  public static BannerLoader newInstance() {
    // The returned loader has no dependencies set, so its fields must be injected before
    // getBanners is called.
    return new BannerLoader();
  }
}
