/*
 * Fills the injectable fields of an existing ClubSettingsRepository. injectMembers sets all three
 * from the providers, including mApiClient inherited from ApiService. The static helpers each set
 * one field, and ClubSettingsRepositoryFactory calls them after it builds the repository and
 * assigns the client itself.
 */
package app.club.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.api.RequestCallFactory;
import app.club.response.ClubSettingsResponseParser;
import app.club.settings.ClubAppSettingsMapper;

public final class ClubSettingsRepositoryMembersInjector implements MembersInjector<ClubSettingsRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<ClubAppSettingsMapper> mMapperProvider;

  public final Provider<ClubSettingsResponseParser> mApiResponseParserProvider;

  public ClubSettingsRepositoryMembersInjector(Provider<RequestCallFactory> mApiClientProvider,
      Provider<ClubAppSettingsMapper> mMapperProvider,
      Provider<ClubSettingsResponseParser> mApiResponseParserProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mMapperProvider = mMapperProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
  }

  @Override
  public void injectMembers(ClubSettingsRepository instance) {
    // Fields are overwritten on every call, so injecting twice replaces earlier values with fresh
    // provider results.
    instance.mApiClient = mApiClientProvider.get();
    instance.mMapper = mMapperProvider.get();
    instance.mApiResponseParser = mApiResponseParserProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor; it keeps the three providers for later
   * injectMembers calls.
   */
  public static MembersInjector<ClubSettingsRepository> create(
      Provider<RequestCallFactory> mApiClientProvider, Provider<ClubAppSettingsMapper> mMapperProvider,
      Provider<ClubSettingsResponseParser> mApiResponseParserProvider) {
    return new ClubSettingsRepositoryMembersInjector(mApiClientProvider, mMapperProvider, mApiResponseParserProvider);
  }

  /**
   * Sets only mMapper; the factory pairs this with injectMApiResponseParser and assigns mApiClient
   * on its own.
   */
  public static void injectMMapper(ClubSettingsRepository instance, ClubAppSettingsMapper mMapper) {
    instance.mMapper = mMapper;
  }

  public static void injectMApiResponseParser(ClubSettingsRepository instance,
      ClubSettingsResponseParser mApiResponseParser) {
    instance.mApiResponseParser = mApiResponseParser;
  }
}
