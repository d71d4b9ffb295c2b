/*
 * Sets the injected fields on an ElraLorRepository that already exists. injectMembers pulls one
 * value from each provider and assigns the API client, the response parser and the mapper in that
 * order. The two static inject methods do the single assignments and are also called by
 * ElraLorRepositoryFactory, so a change to them affects both paths.
 */
package elralor.repository;

import app.api.RequestCallFactory;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;
import elralor.response.ElraLorResponseParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElraLorRepositoryMembersInjector
    implements MembersInjector<ElraLorRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<ElraLorResponseParser> mApiResponseParserProvider;

  public final Provider<ElraLorMapper> mMapperProvider;

  public ElraLorRepositoryMembersInjector(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<ElraLorResponseParser> mApiResponseParserProvider,
      Provider<ElraLorMapper> mMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mMapperProvider = mMapperProvider;
  }

  @Override
  public void injectMembers(ElraLorRepository instance) {
    // Each provider is asked on every injectMembers call, so whether instances are shared depends
    // on the providers given to the constructor.
    instance.mApiClient = mApiClientProvider.get();
    injectMApiResponseParser(instance, mApiResponseParserProvider.get());
    injectMMapper(instance, mMapperProvider.get());
  }

  public static MembersInjector<ElraLorRepository> create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<ElraLorResponseParser> mApiResponseParserProvider,
      Provider<ElraLorMapper> mMapperProvider) {
    return new ElraLorRepositoryMembersInjector(
        mApiClientProvider, mApiResponseParserProvider, mMapperProvider);
  }

  /**
   * Plain field assignment with no null check; mapToPlanDefinitions reads this value later.
   */
  public static void injectMApiResponseParser(
      ElraLorRepository instance,
      ElraLorResponseParser mApiResponseParser) {
    instance.mApiResponseParser = mApiResponseParser;
  }

  public static void injectMMapper(
      ElraLorRepository instance, ElraLorMapper mMapper) {
    instance.mMapper = mMapper;
  }
}
