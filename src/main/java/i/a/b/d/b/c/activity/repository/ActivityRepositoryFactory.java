/*
 * Supplies ActivityRepository instances for dependency injection. get() builds a new repository
 * and sets its API client, response parser and activity mapper, pulling each value afresh from its
 * provider on every call.
 */
package i.a.b.d.b.c.activity.repository;

import app.api.RequestCallFactory;
import i.a.b.d.b.c.activity.response.ActivityApiResponseParser;
import app.activity.db.ActivityMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityRepositoryFactory
  implements Factory<ActivityRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<ActivityApiResponseParser> mApiResponseParserProvider;

  public final Provider<ActivityMapper> mActivityMapperProvider;

  public ActivityRepositoryFactory(Provider<RequestCallFactory> mApiClientProvider,
    Provider<ActivityApiResponseParser> mApiResponseParserProvider,
    Provider<ActivityMapper> mActivityMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mActivityMapperProvider = mActivityMapperProvider;
  }

  /**
   * The client goes straight into the inherited field, while the parser and mapper use the members
   * injector's static setters. Reads and writes capture both of these when called, so they must be
   * set first.
   */
  @Override public ActivityRepository get() {
    ActivityRepository instance = newInstance();
    instance.mApiClient = mApiClientProvider.get();
    ActivityRepositoryMembersInjector.injectMApiResponseParser(instance,
      mApiResponseParserProvider.get());
    ActivityRepositoryMembersInjector.injectMActivityMapper(instance, mActivityMapperProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing resolves until get().
   */
  public static ActivityRepositoryFactory create(Provider<RequestCallFactory> apiClientProvider,
    Provider<ActivityApiResponseParser> apiResponseParserProvider,
    Provider<ActivityMapper> activityMapperProvider) {
    return new ActivityRepositoryFactory(apiClientProvider, apiResponseParserProvider,
      activityMapperProvider);
  }

  /**
   * A bare constructor call with no fields set; the instance must be injected before use.
   */
  public static ActivityRepository newInstance() {
    return new ActivityRepository();
  }
}
