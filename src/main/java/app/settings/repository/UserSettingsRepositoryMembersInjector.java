/*
 * Injects the three fields of an existing UserSettingsRepository. injectMembers sets mApiClient,
 * inherited from ApiService, together with mUserSettingsMapper and mUserDetails from the
 * providers. The static single-field helpers are what UserSettingsRepositoryFactory calls after it
 * builds the repository and assigns the client itself.
 */
package app.settings.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import velrato.android.common.structure.domain.UserDetails;
import app.api.RequestCallFactory;
import app.model.settings.SettingsMapper;

public final class UserSettingsRepositoryMembersInjector implements MembersInjector<UserSettingsRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<SettingsMapper> mUserSettingsMapperProvider;

  public final Provider<UserDetails> mUserDetailsProvider;

  public UserSettingsRepositoryMembersInjector(Provider<RequestCallFactory> mApiClientProvider,
      Provider<SettingsMapper> mUserSettingsMapperProvider,
      Provider<UserDetails> mUserDetailsProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mUserSettingsMapperProvider = mUserSettingsMapperProvider;
    this.mUserDetailsProvider = mUserDetailsProvider;
  }

  @Override
  public void injectMembers(UserSettingsRepository instance) {
    // Each call asks every provider again and overwrites the fields, so repeated injection
    // replaces earlier values.
    instance.mApiClient = mApiClientProvider.get();
    instance.mUserSettingsMapper = mUserSettingsMapperProvider.get();
    instance.mUserDetails = mUserDetailsProvider.get();
  }

  /**
   * Static entry point matching the constructor; the providers are kept for later injectMembers
   * calls.
   */
  public static MembersInjector<UserSettingsRepository> create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<SettingsMapper> mUserSettingsMapperProvider,
      Provider<UserDetails> mUserDetailsProvider) {
    return new UserSettingsRepositoryMembersInjector(mApiClientProvider, mUserSettingsMapperProvider, mUserDetailsProvider);
  }

  public static void injectMUserSettingsMapper(UserSettingsRepository instance,
      SettingsMapper mUserSettingsMapper) {
    instance.mUserSettingsMapper = mUserSettingsMapper;
  }

  /**
   * Sets only mUserDetails, which get() reads to choose the club id for the sync request.
   */
  public static void injectMUserDetails(UserSettingsRepository instance,
      UserDetails mUserDetails) {
    instance.mUserDetails = mUserDetails;
  }
}
