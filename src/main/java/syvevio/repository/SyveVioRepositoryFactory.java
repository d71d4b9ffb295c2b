/*
 * Dagger factory for SyveVioRepository. Each get() makes a new repository, sets the inherited API
 * client field directly, and fills mSyveVioMapper and mSyveVioResponseMapper through the static
 * methods of SyveVioRepositoryMembersInjector. The factory and the injector therefore share one
 * assignment path for those fields. The other public fields of SyveVioRepository are not touched
 * here.
 */
package syvevio.repository;

import app.api.RequestCallFactory;
import app.syvevio.fetch.SyveVioFetcher;
import app.model.bodymetric.BodyMetricMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyveVioRepositoryFactory implements Factory<SyveVioRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<BodyMetricMapper> mSyveVioMapperProvider;

  public final Provider<SyveVioFetcher> mSyveVioResponseMapperProvider;

  public SyveVioRepositoryFactory(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<BodyMetricMapper> mSyveVioMapperProvider,
      Provider<SyveVioFetcher> mSyveVioResponseMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mSyveVioMapperProvider = mSyveVioMapperProvider;
    this.mSyveVioResponseMapperProvider = mSyveVioResponseMapperProvider;
  }

  @Override
  public SyveVioRepository get() {
    SyveVioRepository instance = new SyveVioRepository();
    // Set directly because there is no static injector helper for this inherited field.
    instance.mApiClient = mApiClientProvider.get();
    SyveVioRepositoryMembersInjector.injectMSyveVioMapper(
        instance, mSyveVioMapperProvider.get());
    SyveVioRepositoryMembersInjector.injectMSyveVioResponseMapper(
        instance, mSyveVioResponseMapperProvider.get());
    return instance;
  }

  public static SyveVioRepositoryFactory create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<BodyMetricMapper> mSyveVioMapperProvider,
      Provider<SyveVioFetcher> mSyveVioResponseMapperProvider) {
    return new SyveVioRepositoryFactory(
        mApiClientProvider, mSyveVioMapperProvider, mSyveVioResponseMapperProvider);
  }

  /** Proxies {@link SyveVioRepository#SyveVioRepository()}. */
  public static SyveVioRepository newInstance() {
    // Gives a bare repository whose injected fields are null until injectMembers runs.
    return new SyveVioRepository();
  }
}
