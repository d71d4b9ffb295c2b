/*
 * Holds three providers and copies one value from each into a SyveVioRepository. injectMembers
 * assigns the API client, then the body mapper, then the fetcher. The two static methods are the
 * single-field assignments shared with SyveVioRepositoryFactory, so changing one changes how both
 * fill the repository.
 */
package syvevio.repository;

import app.api.RequestCallFactory;
import app.syvevio.fetch.SyveVioFetcher;
import app.model.bodymetric.BodyMetricMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an already built SyveVioRepository, such as one from
 * newInstance() or the no-arg constructor.
 */
public final class SyveVioRepositoryMembersInjector
    implements MembersInjector<SyveVioRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<BodyMetricMapper> mSyveVioMapperProvider;

  public final Provider<SyveVioFetcher> mSyveVioResponseMapperProvider;

  public SyveVioRepositoryMembersInjector(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<BodyMetricMapper> mSyveVioMapperProvider,
      Provider<SyveVioFetcher> mSyveVioResponseMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mSyveVioMapperProvider = mSyveVioMapperProvider;
    this.mSyveVioResponseMapperProvider = mSyveVioResponseMapperProvider;
  }

  @Override
  public void injectMembers(SyveVioRepository instance) {
    // The provider is queried on each call, so injecting twice replaces the client with whatever
    // the provider returns at that time.
    instance.mApiClient = mApiClientProvider.get();
    injectMSyveVioMapper(instance, mSyveVioMapperProvider.get());
    injectMSyveVioResponseMapper(instance, mSyveVioResponseMapperProvider.get());
  }

  public static MembersInjector<SyveVioRepository> create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<BodyMetricMapper> mSyveVioMapperProvider,
      Provider<SyveVioFetcher> mSyveVioResponseMapperProvider) {
    return new SyveVioRepositoryMembersInjector(
        mApiClientProvider, mSyveVioMapperProvider, mSyveVioResponseMapperProvider);
  }

  public static void injectMSyveVioMapper(
      SyveVioRepository instance, BodyMetricMapper mSyveVioMapper) {
    // post() reads this field to build the request body, so it must be set before post is called.
    instance.mSyveVioMapper = mSyveVioMapper;
  }

  /**
   * The fetcher is stored in the field named mSyveVioResponseMapper. get() uses this field.
   */
  public static void injectMSyveVioResponseMapper(
      SyveVioRepository instance,
      SyveVioFetcher mSyveVioResponseMapper) {
    instance.mSyveVioResponseMapper = mSyveVioResponseMapper;
  }
}
