/*
 * Dagger factory for SyveVioDefinitionRepository. get() calls the no-arg constructor, sets the
 * inherited mApiClient directly, and then sets the parser and mapper through the static setters of
 * SyveVioDefinitionRepositoryMembersInjector. newInstance skips that step and leaves the fields
 * null.
 */
package app.repository.syvevio;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.api.RequestCallFactory;
import app.api.syvevio.parser.SyveVioDefinitionResponseParser;
import body.metric.mapper.SyveVioDefinitionMapper;

/**
 * Builds a new SyveVioDefinitionRepository on every get(). Nothing is cached here, and each
 * provider is asked once per call.
 */
public final class SyveVioDefinitionRepositoryFactory implements Factory<SyveVioDefinitionRepository> {
  /**
   * mApiClient is inherited rather than declared on the repository, and the injector has no static
   * setter for it.
   */
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<SyveVioDefinitionResponseParser> mApiResponseParserProvider;

  public final Provider<SyveVioDefinitionMapper> mMapperProvider;

  /**
   * Keeps the providers only; none of them is called until get().
   */
  public SyveVioDefinitionRepositoryFactory(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<SyveVioDefinitionResponseParser> mApiResponseParserProvider,
      Provider<SyveVioDefinitionMapper> mMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mMapperProvider = mMapperProvider;
  }

  @Override
  public SyveVioDefinitionRepository get() {
    SyveVioDefinitionRepository instance = new SyveVioDefinitionRepository();

    instance.mApiClient = mApiClientProvider.get();


    // Set in the same order as injectMembers uses: client, parser, then mapper.
    SyveVioDefinitionRepositoryMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());

    SyveVioDefinitionRepositoryMembersInjector.injectMMapper(instance, mMapperProvider.get());
    return instance;
  }

  public static SyveVioDefinitionRepositoryFactory create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<SyveVioDefinitionResponseParser> mApiResponseParserProvider,
      Provider<SyveVioDefinitionMapper> mMapperProvider) {
    // Each call returns a separate factory over the given providers.
    return new SyveVioDefinitionRepositoryFactory(mApiClientProvider, mApiResponseParserProvider, mMapperProvider);
  }

  /**
   * Proxies {@link SyveVioDefinitionRepository#SyveVioDefinitionRepository()}.
   */
  public static SyveVioDefinitionRepository newInstance() {
    // The result has no client, parser or mapper until injectMembers runs, so its get() must not
    // be called before then.
    return new SyveVioDefinitionRepository();
  }
}
