/*
 * Builds ElraLorRepository instances for dagger from three providers. Each get() call creates a
 * new repository with the no-arg constructor, sets the inherited API client field directly, and
 * then sets the parser and mapper through the static methods of ElraLorRepositoryMembersInjector,
 * so both classes assign those fields the same way.
 */
package elralor.repository;

import app.api.RequestCallFactory;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;
import elralor.response.ElraLorResponseParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElraLorRepositoryFactory implements Factory<ElraLorRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<ElraLorResponseParser> mApiResponseParserProvider;

  public final Provider<ElraLorMapper> mMapperProvider;

  public ElraLorRepositoryFactory(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<ElraLorResponseParser> mApiResponseParserProvider,
      Provider<ElraLorMapper> mMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mMapperProvider = mMapperProvider;
  }

  @Override
  public ElraLorRepository get() {
    ElraLorRepository instance = new ElraLorRepository();
    // mApiClient is set here directly because the injector's static helpers cover only the two
    // fields declared in ElraLorRepository.
    instance.mApiClient = mApiClientProvider.get();
    ElraLorRepositoryMembersInjector.injectMApiResponseParser(
        instance, mApiResponseParserProvider.get());
    ElraLorRepositoryMembersInjector.injectMMapper(instance, mMapperProvider.get());
    return instance;
  }

  public static ElraLorRepositoryFactory create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<ElraLorResponseParser> mApiResponseParserProvider,
      Provider<ElraLorMapper> mMapperProvider) {
    return new ElraLorRepositoryFactory(
        mApiClientProvider, mApiResponseParserProvider, mMapperProvider);
  }

  /** Proxies {@link ElraLorRepository#ElraLorRepository()}. */
  public static ElraLorRepository newInstance() {
    // Returns a repository with none of its fields set; it needs injectMembers or the static
    // inject methods before any list call.
    return new ElraLorRepository();
  }
}
