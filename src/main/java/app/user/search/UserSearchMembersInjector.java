/*
 * Fills the dependencies of an existing UserSearchApi, which is created elsewhere. Each
 * injectMembers call takes one value from every provider and writes it straight into the public
 * fields. The static setters are shared with UserSearchApiFactory so that both wiring paths set
 * the same fields the same way.
 */
package app.user.search;

import app.api.RequestCallFactory;
import velrato.android.common.structure.domain.UserDetails;
import app.club.usercompact.UserCompactRequest;
import user.compact.UserCompactMapper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserSearchMembersInjector implements MembersInjector<UserSearchApi> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<UserCompactRequest> mApiResponseParserProvider;

  public final Provider<UserCompactMapper> mUserMapperProvider;

  public final Provider<UserDetails> mUserDetailsProvider;

  public UserSearchMembersInjector(Provider<RequestCallFactory> mApiClientProvider, Provider<UserCompactRequest> mApiResponseParserProvider, Provider<UserCompactMapper> mUserMapperProvider, Provider<UserDetails> mUserDetailsProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mUserMapperProvider = mUserMapperProvider;
    this.mUserDetailsProvider = mUserDetailsProvider;
  }

  @Override
  public void injectMembers(UserSearchApi instance) {
    // The inherited ApiService client is written directly; every other field goes through a static
    // setter.
    instance.mApiClient = mApiClientProvider.get();
    injectMApiResponseParser(instance, mApiResponseParserProvider.get());
    injectMUserMapper(instance, mUserMapperProvider.get());
    injectMUserDetails(instance, mUserDetailsProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<UserSearchApi> create(Provider<RequestCallFactory> mApiClientProvider, Provider<UserCompactRequest> mApiResponseParserProvider, Provider<UserCompactMapper> mUserMapperProvider, Provider<UserDetails> mUserDetailsProvider) {
    return new UserSearchMembersInjector(mApiClientProvider, mApiResponseParserProvider, mUserMapperProvider, mUserDetailsProvider);
  }

  /**
   * Each static setter overwrites its field unconditionally, so injecting twice replaces the
   * earlier value and a null from a provider is stored as-is.
   */
  public static void injectMApiResponseParser(UserSearchApi instance,
      UserCompactRequest mApiResponseParser) {
    instance.mApiResponseParser = mApiResponseParser;
  }

  public static void injectMUserMapper(UserSearchApi instance, UserCompactMapper mUserMapper) {
    instance.mUserMapper = mUserMapper;
  }

  public static void injectMUserDetails(UserSearchApi instance, UserDetails mUserDetails) {
    instance.mUserDetails = mUserDetails;
  }
}
