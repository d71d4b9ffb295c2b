/*
 * Injects the five dependencies of an existing SocialApi: the inherited client, the profile parser
 * and mapper, and the compact user parser and mapper. injectMembers takes one fresh value from
 * each provider and writes it into the public fields. The static setters are shared with
 * SocialApiFactory so both wiring paths stay identical.
 */
package app.user.social;

import app.api.RequestCallFactory;
import app.club.usercompact.UserCompactRequest;
import app.user.profile.UserProfileApiResponseParser;
import user.compact.UserCompactMapper;
import user.profile.UserProfileMapper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SocialApiMembersInjector implements MembersInjector<SocialApi> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<UserProfileApiResponseParser> mApiResponseParserProvider;

  public final Provider<UserProfileMapper> mMapperProvider;

  public final Provider<UserCompactRequest> mUserCompactApiResponseParserProvider;

  public final Provider<UserCompactMapper> mUserCompactMapperProvider;

  public SocialApiMembersInjector(Provider<RequestCallFactory> mApiClientProvider, Provider<UserProfileApiResponseParser> mApiResponseParserProvider, Provider<UserProfileMapper> mMapperProvider, Provider<UserCompactRequest> mUserCompactApiResponseParserProvider, Provider<UserCompactMapper> mUserCompactMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mMapperProvider = mMapperProvider;
    this.mUserCompactApiResponseParserProvider = mUserCompactApiResponseParserProvider;
    this.mUserCompactMapperProvider = mUserCompactMapperProvider;
  }

  @Override
  public void injectMembers(SocialApi instance) {
    // Written directly because mApiClient is an ApiService field with no injector setter.
    instance.mApiClient = mApiClientProvider.get();
    // Each set is independent of the others, so their order does not matter, but all must finish
    // before a SocialApi method is called.
    injectMApiResponseParser(instance, mApiResponseParserProvider.get());
    injectMMapper(instance, mMapperProvider.get());
    injectMUserCompactApiResponseParser(instance, mUserCompactApiResponseParserProvider.get());
    injectMUserCompactMapper(instance, mUserCompactMapperProvider.get());
  }

  /**
   * Exposes the injector only as a MembersInjector, hiding its provider fields behind the
   * interface.
   */
  public static MembersInjector<SocialApi> create(Provider<RequestCallFactory> mApiClientProvider, Provider<UserProfileApiResponseParser> mApiResponseParserProvider, Provider<UserProfileMapper> mMapperProvider, Provider<UserCompactRequest> mUserCompactApiResponseParserProvider, Provider<UserCompactMapper> mUserCompactMapperProvider) {
    return new SocialApiMembersInjector(mApiClientProvider, mApiResponseParserProvider, mMapperProvider, mUserCompactApiResponseParserProvider, mUserCompactMapperProvider);
  }

  /**
   * Each setter overwrites its field with no null check, so a later injection replaces the earlier
   * value.
   */
  public static void injectMApiResponseParser(SocialApi instance,
      UserProfileApiResponseParser mApiResponseParser) {
    instance.mApiResponseParser = mApiResponseParser;
  }

  public static void injectMMapper(SocialApi instance, UserProfileMapper mMapper) {
    instance.mMapper = mMapper;
  }

  /**
   * The parameter type is kept exactly as the field declares it, so this setter accepts the same
   * object the compact list pipeline parses with.
   */
  public static void injectMUserCompactApiResponseParser(SocialApi instance,
      UserCompactRequest mUserCompactApiResponseParser) {
    instance.mUserCompactApiResponseParser = mUserCompactApiResponseParser;
  }

  public static void injectMUserCompactMapper(SocialApi instance,
      UserCompactMapper mUserCompactMapper) {
    instance.mUserCompactMapper = mUserCompactMapper;
  }
}
