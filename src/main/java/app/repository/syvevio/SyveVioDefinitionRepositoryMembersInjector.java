/*
 * Dagger members injector for a SyveVioDefinitionRepository that someone else constructed, such as
 * one from the factory's newInstance. injectMembers pulls one value from each provider and
 * overwrites the matching field, so repeating the call replaces all three dependencies. The static
 * setters are plain assignments that SyveVioDefinitionRepositoryFactory also calls.
 */
package app.repository.syvevio;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.api.RequestCallFactory;
import app.api.syvevio.parser.SyveVioDefinitionResponseParser;
import body.metric.mapper.SyveVioDefinitionMapper;

/**
 * Fills the dependency fields of a SyveVioDefinitionRepository that already exists.
 */
public final class SyveVioDefinitionRepositoryMembersInjector implements MembersInjector<SyveVioDefinitionRepository> {
  /**
   * Feeds the inherited mApiClient, which is assigned inline because no static setter exists for
   * it.
   */
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<SyveVioDefinitionResponseParser> mApiResponseParserProvider;

  public final Provider<SyveVioDefinitionMapper> mMapperProvider;

  /**
   * Only stores the three providers.
   */
  public SyveVioDefinitionRepositoryMembersInjector(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<SyveVioDefinitionResponseParser> mApiResponseParserProvider,
      Provider<SyveVioDefinitionMapper> mMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mMapperProvider = mMapperProvider;
  }

  @Override
  public void injectMembers(SyveVioDefinitionRepository instance) {
    // The client comes first, then the parser and mapper, matching the factory's get().
    instance.mApiClient = mApiClientProvider.get();
    injectMApiResponseParser(instance, mApiResponseParserProvider.get());
    injectMMapper(instance, mMapperProvider.get());
  }

  /**
   * Typed as MembersInjector, so callers see injectMembers, while the setters stay reachable as
   * static methods.
   */
  public static MembersInjector<SyveVioDefinitionRepository> create(
      Provider<RequestCallFactory> mApiClientProvider,
      Provider<SyveVioDefinitionResponseParser> mApiResponseParserProvider,
      Provider<SyveVioDefinitionMapper> mMapperProvider) {
    return new SyveVioDefinitionRepositoryMembersInjector(mApiClientProvider, mApiResponseParserProvider, mMapperProvider);
  }

  public static void injectMApiResponseParser(SyveVioDefinitionRepository instance, SyveVioDefinitionResponseParser mApiResponseParser) {
    instance.mApiResponseParser = mApiResponseParser;
  }

  /**
   * Read by get() to map the parsed items into SyveVioDefinition models.
   */
  public static void injectMMapper(SyveVioDefinitionRepository instance, SyveVioDefinitionMapper mMapper) {
    instance.mMapper = mMapper;
  }
}
