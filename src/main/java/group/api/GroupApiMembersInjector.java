/*
 * Fills the fields of a GroupApi that already exists, taking one value from each of five
 * providers. injectMembers sets all five, including the inherited mApiClient. The four static
 * setters each set one field, and GroupApiFactory.get() calls them, which leaves mApiClient to
 * that caller. Calling injectMembers again replaces every field with whatever the providers return
 * at that moment.
 */
package group.api;

import app.api.RequestCallFactory;
import velrato.android.common.structure.domain.UserDetails;
import app.group.api.GroupListRequest;
import app.group.api.GroupDetailRequest;
import app.club.groups.GroupMapper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupApiMembersInjector implements MembersInjector<GroupApi> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<UserDetails> mUserDetailsProvider;

  public final Provider<GroupListRequest> mApiResponseParserProvider;

  public final Provider<GroupDetailRequest> mDetailApiResponseParserProvider;

  public final Provider<GroupMapper> mGroupMapperProvider;

  public GroupApiMembersInjector(
      Provider<RequestCallFactory> apiClientProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<GroupListRequest> apiResponseParserProvider,
      Provider<GroupDetailRequest> detailApiResponseParserProvider,
      Provider<GroupMapper> groupMapperProvider) {
    mApiClientProvider = apiClientProvider;
    mUserDetailsProvider = userDetailsProvider;
    mApiResponseParserProvider = apiResponseParserProvider;
    mDetailApiResponseParserProvider = detailApiResponseParserProvider;
    mGroupMapperProvider = groupMapperProvider;
  }

  /**
   * Returns the interface type, so callers holding the result see only injectMembers.
   */
  public static MembersInjector<GroupApi> create(
      Provider<RequestCallFactory> apiClientProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<GroupListRequest> apiResponseParserProvider,
      Provider<GroupDetailRequest> detailApiResponseParserProvider,
      Provider<GroupMapper> groupMapperProvider) {
    return new GroupApiMembersInjector(apiClientProvider, userDetailsProvider, apiResponseParserProvider, detailApiResponseParserProvider, groupMapperProvider);
  }

  @Override
  public void injectMembers(GroupApi instance) {
    instance.mApiClient = mApiClientProvider.get();
    instance.mUserDetails = mUserDetailsProvider.get();
    instance.mApiResponseParser = mApiResponseParserProvider.get();
    instance.mDetailApiResponseParser = mDetailApiResponseParserProvider.get();
    instance.mGroupMapper = mGroupMapperProvider.get();
  }

  /**
   * The static setters use no provider and store the value they are given. A null UserDetails
   * therefore makes getJoined and search throw NullPointerException when they read the club id.
   */
  public static void injectMUserDetails(GroupApi instance, UserDetails mUserDetails) {
    instance.mUserDetails = mUserDetails;  }

  public static void injectMApiResponseParser(GroupApi instance, GroupListRequest mApiResponseParser) {
    instance.mApiResponseParser = mApiResponseParser;  }

  public static void injectMDetailApiResponseParser(GroupApi instance, GroupDetailRequest mDetailApiResponseParser) {
    instance.mDetailApiResponseParser = mDetailApiResponseParser;  }

  public static void injectMGroupMapper(GroupApi instance, GroupMapper mGroupMapper) {
    instance.mGroupMapper = mGroupMapper;  }
}
