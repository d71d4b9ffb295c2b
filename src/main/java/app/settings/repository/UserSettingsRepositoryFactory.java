/*
 * Builds UserSettingsRepository instances for Dagger. Each get() constructs a new repository,
 * assigns the inherited mApiClient directly, then sets mUserSettingsMapper and mUserDetails
 * through UserSettingsRepositoryMembersInjector's static helpers. Every provider is queried once
 * per get(), so whether instances share a mapper or user details depends on those providers.
 */
package app.settings.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import velrato.android.common.structure.domain.UserDetails;
import app.api.RequestCallFactory;
import app.model.settings.SettingsMapper;

public final class UserSettingsRepositoryFactory implements Factory<UserSettingsRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<SettingsMapper> mUserSettingsMapperProvider;

  public final Provider<UserDetails> mUserDetailsProvider;

  public UserSettingsRepositoryFactory(Provider<RequestCallFactory> mApiClientProvider,
      Provider<SettingsMapper> mUserSettingsMapperProvider,
      Provider<UserDetails> mUserDetailsProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mUserSettingsMapperProvider = mUserSettingsMapperProvider;
    this.mUserDetailsProvider = mUserDetailsProvider;
  }

  @Override
  public UserSettingsRepository get() {
    UserSettingsRepository instance = new UserSettingsRepository();
    instance.mApiClient = mApiClientProvider.get();
    UserSettingsRepositoryMembersInjector.injectMUserSettingsMapper(instance, mUserSettingsMapperProvider.get());
    UserSettingsRepositoryMembersInjector.injectMUserDetails(instance, mUserDetailsProvider.get());
    return instance;
  }

  public static UserSettingsRepositoryFactory create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<SettingsMapper> mUserSettingsMapperProvider,
      Provider<UserDetails> mUserDetailsProvider) {
    return new UserSettingsRepositoryFactory(mApiClientProvider, mUserSettingsMapperProvider, mUserDetailsProvider);
  }

  /**
   * Returns a repository with mApiClient, mUserSettingsMapper and mUserDetails unset. Its get()
   * would throw NullPointerException on mUserDetails, so callers must inject first.
   */
  public static UserSettingsRepository newInstance() {
    return new UserSettingsRepository();
  }
}
