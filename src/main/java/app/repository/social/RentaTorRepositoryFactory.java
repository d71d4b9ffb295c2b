/*
 * Dagger factory for RentaTorRepository. get() calls the no-arg constructor and then fills the new
 * object: it sets mApiClient directly and sets the five parser and mapper fields through the
 * static setters of RentaTorRepositoryMembersInjector. create wraps six providers in a factory,
 * while newInstance returns a repository whose dependency fields are all still null.
 */
package app.repository.social;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.api.RequestCallFactory;
import rentator.api.RentaTorDetailRequest;
import rentator.api.RentaTorRequest;
import app.club.usercompact.UserCompactRequest;
import social.update.cache.RentaTorMapper;
import user.compact.UserCompactMapper;

/**
 * Builds a new RentaTorRepository on each get(). Each of the six providers is asked once per
 * call, and nothing is cached.
 */
public final class RentaTorRepositoryFactory implements Factory<RentaTorRepository> {
  /**
   * Supplies mApiClient, a field that RentaTorRepository does not declare, so it is inherited.
   */
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<RentaTorRequest> mApiResponseParserProvider;

  public final Provider<RentaTorDetailRequest> mDetailApiResponseParserProvider;

  public final Provider<RentaTorMapper> mRentaTorMapperProvider;

  public final Provider<UserCompactRequest> mUserCompactApiResponseParserProvider;

  public final Provider<UserCompactMapper> mUserCompactMapperProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public RentaTorRepositoryFactory(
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
  public RentaTorRepository get() {
    RentaTorRepository instance = new RentaTorRepository();

    // The injector has no static setter for this inherited field, so it is assigned here directly.
    instance.mApiClient = mApiClientProvider.get();


    // The remaining fields are set in constructor-parameter order, the same order injectMembers
    // uses, so both paths call the providers in one sequence.
    RentaTorRepositoryMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());

    // The detail parser, typed RentaTorDetailRequest, is read only by getByRemoteId.
    RentaTorRepositoryMembersInjector.injectMDetailApiResponseParser(instance, mDetailApiResponseParserProvider.get());

    // This mapper is shared by getList and getByRemoteId.
    RentaTorRepositoryMembersInjector.injectMRentaTorMapper(instance, mRentaTorMapperProvider.get());

    // Read only by getLikers, together with the mapper set next.
    RentaTorRepositoryMembersInjector.injectMUserCompactApiResponseParser(instance, mUserCompactApiResponseParserProvider.get());

    RentaTorRepositoryMembersInjector.injectMUserCompactMapper(instance, mUserCompactMapperProvider.get());
    return instance;
  }

  /**
   * Each call returns a separate factory that holds the given providers.
   */
  public static RentaTorRepositoryFactory create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<RentaTorRequest> mApiResponseParserProvider,
      Provider<RentaTorDetailRequest> mDetailApiResponseParserProvider,
      Provider<RentaTorMapper> mRentaTorMapperProvider,
      Provider<UserCompactRequest> mUserCompactApiResponseParserProvider,
      Provider<UserCompactMapper> mUserCompactMapperProvider) {
    return new RentaTorRepositoryFactory(mApiClientProvider, mApiResponseParserProvider, mDetailApiResponseParserProvider, mRentaTorMapperProvider, mUserCompactApiResponseParserProvider, mUserCompactMapperProvider);
  }

  /**
   * Proxies {@link RentaTorRepository#RentaTorRepository()}.
   */
  public static RentaTorRepository newInstance() {
    // Skips injection, so the caller must fill the fields, for example with
    // RentaTorRepositoryMembersInjector.injectMembers, before calling any repository method.
    return new RentaTorRepository();
  }
}
