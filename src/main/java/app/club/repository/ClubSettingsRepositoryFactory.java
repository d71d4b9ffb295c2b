/*
 * Builds ClubSettingsRepository instances for Dagger. Each get() creates a new repository, sets
 * the inherited mApiClient directly, and fills mMapper and mApiResponseParser through the static
 * helpers of ClubSettingsRepositoryMembersInjector. The three providers are kept from construction
 * and queried again on every get(), so whether repositories share a client, mapper or parser
 * depends on those providers.
 */
package app.club.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.RequestCallFactory;
import app.club.response.ClubSettingsResponseParser;
import app.club.settings.ClubAppSettingsMapper;

public final class ClubSettingsRepositoryFactory implements Factory<ClubSettingsRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<ClubAppSettingsMapper> mMapperProvider;

  public final Provider<ClubSettingsResponseParser> mApiResponseParserProvider;

  public ClubSettingsRepositoryFactory(Provider<RequestCallFactory> mApiClientProvider,
      Provider<ClubAppSettingsMapper> mMapperProvider,
      Provider<ClubSettingsResponseParser> mApiResponseParserProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mMapperProvider = mMapperProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
  }

  @Override
  public ClubSettingsRepository get() {
    // Each call asks every provider once, in the order client, mapper, parser.
    ClubSettingsRepository instance = new ClubSettingsRepository();
    instance.mApiClient = mApiClientProvider.get();
    ClubSettingsRepositoryMembersInjector.injectMMapper(instance, mMapperProvider.get());
    ClubSettingsRepositoryMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());
    return instance;
  }

  public static ClubSettingsRepositoryFactory create(
      Provider<RequestCallFactory> mApiClientProvider, Provider<ClubAppSettingsMapper> mMapperProvider,
      Provider<ClubSettingsResponseParser> mApiResponseParserProvider) {
    return new ClubSettingsRepositoryFactory(mApiClientProvider, mMapperProvider, mApiResponseParserProvider);
  }

  /**
   * Returns a repository with no fields set, so something must inject them before get() is used.
   */
  public static ClubSettingsRepository newInstance() {
    return new ClubSettingsRepository();
  }
}
