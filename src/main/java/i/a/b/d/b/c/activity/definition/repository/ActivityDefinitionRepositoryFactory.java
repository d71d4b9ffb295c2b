/*
 * Builds ActivityDefinitionRepository instances for dependency injection. Each get() call creates
 * a new repository and fills in its API client, response parser and mapper from the three
 * providers. Values are pulled from the providers on every call, so the providers' own scoping
 * decides whether repositories share them.
 */
package i.a.b.d.b.c.activity.definition.repository;

import app.api.RequestCallFactory;
import app.activitydefinition.api.ActivityDefinitionRequester;
import app.activitydefinition.ActivityDefinitionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityDefinitionRepositoryFactory
  implements Factory<ActivityDefinitionRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<ActivityDefinitionRequester> mApiResponseParserProvider;

  public final Provider<ActivityDefinitionMapper> mMapperProvider;

  public ActivityDefinitionRepositoryFactory(Provider<RequestCallFactory> mApiClientProvider,
    Provider<ActivityDefinitionRequester> mApiResponseParserProvider,
    Provider<ActivityDefinitionMapper> mMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mMapperProvider = mMapperProvider;
  }

  /**
   * The client goes straight into the inherited field, while the parser and mapper are set through
   * the members injector's static setters. The network getters capture both of these, so they must
   * be set before use.
   */
  @Override public ActivityDefinitionRepository get() {
    ActivityDefinitionRepository instance = newInstance();
    instance.mApiClient = mApiClientProvider.get();
    ActivityDefinitionRepositoryMembersInjector.injectMApiResponseParser(instance,
      mApiResponseParserProvider.get());
    ActivityDefinitionRepositoryMembersInjector.injectMMapper(instance, mMapperProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static ActivityDefinitionRepositoryFactory create(
    Provider<RequestCallFactory> apiClientProvider,
    Provider<ActivityDefinitionRequester> apiResponseParserProvider,
    Provider<ActivityDefinitionMapper> mapperProvider) {
    return new ActivityDefinitionRepositoryFactory(apiClientProvider, apiResponseParserProvider,
      mapperProvider);
  }

  /**
   * Returns a bare repository with no fields set; callers must inject it before any network getter
   * is used.
   */
  public static ActivityDefinitionRepository newInstance() {
    return new ActivityDefinitionRepository();
  }
}
