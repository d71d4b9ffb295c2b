/*
 * Fills the injectable fields of an ActivityDefinitionRepository that has already been built: the
 * inherited API client, the response parser and the mapper. injectMembers pulls one value from
 * each provider in a single pass. The static inject methods each set one field from a value the
 * caller supplies, and the factory reuses them to set two of the three fields.
 */
package i.a.b.d.b.c.activity.definition.repository;

import app.api.RequestCallFactory;
import app.activitydefinition.api.ActivityDefinitionRequester;
import app.activitydefinition.ActivityDefinitionMapper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityDefinitionRepositoryMembersInjector
  implements MembersInjector<ActivityDefinitionRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<ActivityDefinitionRequester> mApiResponseParserProvider;

  public final Provider<ActivityDefinitionMapper> mMapperProvider;

  public ActivityDefinitionRepositoryMembersInjector(
    Provider<RequestCallFactory> mApiClientProvider,
    Provider<ActivityDefinitionRequester> mApiResponseParserProvider,
    Provider<ActivityDefinitionMapper> mMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mMapperProvider = mMapperProvider;
  }

  /**
   * Each provider is queried once per call, and no assignment reads another field, so their order
   * does not matter.
   */
  @Override public void injectMembers(ActivityDefinitionRepository instance) {
    instance.mApiClient = mApiClientProvider.get();
    instance.mApiResponseParser = mApiResponseParserProvider.get();
    instance.mMapper = mMapperProvider.get();
  }

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ActivityDefinitionRepository> create(
    Provider<RequestCallFactory> apiClientProvider,
    Provider<ActivityDefinitionRequester> apiResponseParserProvider,
    Provider<ActivityDefinitionMapper> mapperProvider) {
    return new ActivityDefinitionRepositoryMembersInjector(apiClientProvider,
      apiResponseParserProvider, mapperProvider);
  }

  /**
   * Sets the parser only; the client has no static setter and is assigned directly by callers.
   */
  public static void injectMApiResponseParser(ActivityDefinitionRepository instance,
    ActivityDefinitionRequester mApiResponseParser) {
    instance.mApiResponseParser = mApiResponseParser;
  }

  public static void injectMMapper(ActivityDefinitionRepository instance,
    ActivityDefinitionMapper mMapper) {
    instance.mMapper = mMapper;
  }
}
