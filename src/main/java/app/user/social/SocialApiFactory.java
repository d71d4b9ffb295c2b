/*
 * Builds fully wired SocialApi instances for the Dagger graph. It keeps one provider per
 * dependency and draws new values from each on every get call. The client and both parser and
 * mapper pairs are set in the same way as SocialApiMembersInjector, using that class's static
 * setters.
 */
package app.user.social;

import app.api.RequestCallFactory;
import app.club.usercompact.UserCompactRequest;
import app.user.profile.UserProfileApiResponseParser;
import user.compact.UserCompactMapper;
import user.profile.UserProfileMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SocialApiFactory implements Factory<SocialApi> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<UserProfileApiResponseParser> mApiResponseParserProvider;

  public final Provider<UserProfileMapper> mMapperProvider;

  public final Provider<UserCompactRequest> mUserCompactApiResponseParserProvider;

  public final Provider<UserCompactMapper> mUserCompactMapperProvider;

  public SocialApiFactory(Provider<RequestCallFactory> mApiClientProvider, Provider<UserProfileApiResponseParser> mApiResponseParserProvider, Provider<UserProfileMapper> mMapperProvider, Provider<UserCompactRequest> mUserCompactApiResponseParserProvider, Provider<UserCompactMapper> mUserCompactMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mMapperProvider = mMapperProvider;
    this.mUserCompactApiResponseParserProvider = mUserCompactApiResponseParserProvider;
    this.mUserCompactMapperProvider = mUserCompactMapperProvider;
  }

  @Override
  public SocialApi get() {
    // The no-argument constructor leaves every field null until the lines below run.
    SocialApi instance = new SocialApi();
    // The client belongs to ApiService and is assigned directly, with no setter.
    instance.mApiClient = mApiClientProvider.get();
    // The profile parser and mapper feed getByRemoteId only.
    SocialApiMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());
    SocialApiMembersInjector.injectMMapper(instance, mMapperProvider.get());
    // The compact parser and mapper feed every list method through getListOfUsers.
    SocialApiMembersInjector.injectMUserCompactApiResponseParser(instance, mUserCompactApiResponseParserProvider.get());
    SocialApiMembersInjector.injectMUserCompactMapper(instance, mUserCompactMapperProvider.get());
    return instance;
  }

  /**
   * Static entry point that the generated graph uses instead of the constructor; it only forwards
   * the five providers.
   */
  public static SocialApiFactory create(Provider<RequestCallFactory> mApiClientProvider, Provider<UserProfileApiResponseParser> mApiResponseParserProvider, Provider<UserProfileMapper> mMapperProvider, Provider<UserCompactRequest> mUserCompactApiResponseParserProvider, Provider<UserCompactMapper> mUserCompactMapperProvider) {
    return new SocialApiFactory(mApiClientProvider, mApiResponseParserProvider, mMapperProvider, mUserCompactApiResponseParserProvider, mUserCompactMapperProvider);
  }

  /**
   * Returns an instance with no dependencies set; every SocialApi call would fail until it is
   * injected.
   */
  public static SocialApi newInstance() {
    return new SocialApi();
  }
}
