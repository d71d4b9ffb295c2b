/*
 * Builds fully wired UserSearchApi instances for the Dagger graph. It holds one provider per
 * dependency and pulls a fresh value from each on every get call. The same static setters as
 * UserSearchMembersInjector are used, so both paths fill the same fields.
 */
package app.user.search;

import app.api.RequestCallFactory;
import velrato.android.common.structure.domain.UserDetails;
import app.club.usercompact.UserCompactRequest;
import user.compact.UserCompactMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSearchApiFactory implements Factory<UserSearchApi> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<UserCompactRequest> mApiResponseParserProvider;

  public final Provider<UserCompactMapper> mUserMapperProvider;

  public final Provider<UserDetails> mUserDetailsProvider;

  public UserSearchApiFactory(Provider<RequestCallFactory> mApiClientProvider, Provider<UserCompactRequest> mApiResponseParserProvider, Provider<UserCompactMapper> mUserMapperProvider, Provider<UserDetails> mUserDetailsProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mUserMapperProvider = mUserMapperProvider;
    this.mUserDetailsProvider = mUserDetailsProvider;
  }

  @Override
  public UserSearchApi get() {
    // The instance is created with the no-argument constructor and then filled field by field.
    UserSearchApi instance = new UserSearchApi();
    // The client is assigned directly because mApiClient is declared on ApiService rather than
    // through an injector setter.
    instance.mApiClient = mApiClientProvider.get();
    // The parser must be set here, since UserSearchApi.get hands it to ApiResponseMapper on every
    // search.
    UserSearchMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());
    UserSearchMembersInjector.injectMUserMapper(instance, mUserMapperProvider.get());
    // UserDetails is injected like the rest, though no shown UserSearchApi method reads it.
    UserSearchMembersInjector.injectMUserDetails(instance, mUserDetailsProvider.get());
    return instance;
  }

  public static UserSearchApiFactory create(Provider<RequestCallFactory> mApiClientProvider, Provider<UserCompactRequest> mApiResponseParserProvider, Provider<UserCompactMapper> mUserMapperProvider, Provider<UserDetails> mUserDetailsProvider) {
    return new UserSearchApiFactory(mApiClientProvider, mApiResponseParserProvider, mUserMapperProvider, mUserDetailsProvider);
  }

  /**
   * Returns a bare instance with every dependency still null; calling search on it before
   * injection would fail.
   */
  public static UserSearchApi newInstance() {
    return new UserSearchApi();
  }
}
