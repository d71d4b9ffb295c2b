/*
 * Dagger members injector that fills a RentaTorRepository constructed elsewhere, for example one
 * returned by RentaTorRepositoryFactory.newInstance. injectMembers asks each provider for one
 * value, in constructor-parameter order, and overwrites the matching field, so calling it twice
 * replaces every dependency with fresh provider output. The static setters are plain field
 * assignments and need no injector instance.
 */
package app.repository.social;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.api.RequestCallFactory;
import rentator.api.RentaTorDetailRequest;
import rentator.api.RentaTorRequest;
import app.club.usercompact.UserCompactRequest;
import social.update.cache.RentaTorMapper;
import user.compact.UserCompactMapper;

/**
 * Assigns all six dependency fields of a RentaTorRepository that already exists. The factory
 * reuses its static setters.
 */
public final class RentaTorRepositoryMembersInjector implements MembersInjector<RentaTorRepository> {
  /**
   * Provider for the inherited mApiClient field; that field has no static setter below and is
   * assigned inline in injectMembers.
   */
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<RentaTorRequest> mApiResponseParserProvider;

  public final Provider<RentaTorDetailRequest> mDetailApiResponseParserProvider;

  public final Provider<RentaTorMapper> mRentaTorMapperProvider;

  public final Provider<UserCompactRequest> mUserCompactApiResponseParserProvider;

  public final Provider<UserCompactMapper> mUserCompactMapperProvider;

  /**
   * Stores the six providers without calling any of them.
   */
  public RentaTorRepositoryMembersInjector(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<RentaTorRequest> mApiResponseParserProvider,
      Provider<RentaTorDetailRequest> mDetailApiResponseParserProvider,
      Provider<RentaTorMapper> mRentaTorMapperProvider,
      Provider<UserCompactRequest> mUserCompactApiResponseParserProvider,
      Provider<UserCompactMapper> mUserCompactMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mDetailApiResponseParserProvider = mDetailApiResponseParserProvider;
    this.mRentaTorMapperProvider = mRentaTorMapperProvider;
    this.mUserCompactApiResponseParserProvider = mUserCompactApiResponseParserProvider;
    this.mUserCompactMapperProvider = mUserCompactMapperProvider;
  }

  @Override
  public void injectMembers(RentaTorRepository instance) {
    // The client is set first, before the parser and mapper fields; the factory's get() follows
    // the same sequence.
    instance.mApiClient = mApiClientProvider.get();
    injectMApiResponseParser(instance, mApiResponseParserProvider.get());
    injectMDetailApiResponseParser(instance, mDetailApiResponseParserProvider.get());
    injectMRentaTorMapper(instance, mRentaTorMapperProvider.get());
    injectMUserCompactApiResponseParser(instance, mUserCompactApiResponseParserProvider.get());
    injectMUserCompactMapper(instance, mUserCompactMapperProvider.get());
  }

  /**
   * Returns the MembersInjector interface type, so callers see only injectMembers, while the
   * static setters stay reachable through the class name.
   */
  public static MembersInjector<RentaTorRepository> create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<RentaTorRequest> mApiResponseParserProvider,
      Provider<RentaTorDetailRequest> mDetailApiResponseParserProvider,
      Provider<RentaTorMapper> mRentaTorMapperProvider,
      Provider<UserCompactRequest> mUserCompactApiResponseParserProvider,
      Provider<UserCompactMapper> mUserCompactMapperProvider) {
    return new RentaTorRepositoryMembersInjector(mApiClientProvider, mApiResponseParserProvider, mDetailApiResponseParserProvider, mRentaTorMapperProvider, mUserCompactApiResponseParserProvider, mUserCompactMapperProvider);
  }

  /**
   * Here RentaTorRequest is the imported rentator.api type, not the request class with the same
   * simple name in app.api.social.request.
   */
  public static void injectMApiResponseParser(RentaTorRepository instance, RentaTorRequest mApiResponseParser) {
    instance.mApiResponseParser = mApiResponseParser;
  }

  /**
   * Read only by getByRemoteId.
   */
  public static void injectMDetailApiResponseParser(RentaTorRepository instance, RentaTorDetailRequest mDetailApiResponseParser) {
    instance.mDetailApiResponseParser = mDetailApiResponseParser;
  }

  /**
   * Shared by the feed lists and getByRemoteId, so a change here affects both.
   */
  public static void injectMRentaTorMapper(RentaTorRepository instance, RentaTorMapper mRentaTorMapper) {
    instance.mRentaTorMapper = mRentaTorMapper;
  }

  /**
   * Together with the next setter, this feeds getLikers.
   */
  public static void injectMUserCompactApiResponseParser(RentaTorRepository instance, UserCompactRequest mUserCompactApiResponseParser) {
    instance.mUserCompactApiResponseParser = mUserCompactApiResponseParser;
  }

  public static void injectMUserCompactMapper(RentaTorRepository instance, UserCompactMapper mUserCompactMapper) {
    instance.mUserCompactMapper = mUserCompactMapper;
  }
}
