/*
 * Injects dependencies into an ActivityRepository that already exists: the inherited API client,
 * the response parser and the activity mapper. injectMembers resolves all three from the providers
 * in one pass. The static setters each assign one field from a value the caller supplies, and
 * ActivityRepositoryFactory reuses them as well.
 */
package i.a.b.d.b.c.activity.repository;

import app.api.RequestCallFactory;
import i.a.b.d.b.c.activity.response.ActivityApiResponseParser;
import app.activity.db.ActivityMapper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityRepositoryMembersInjector
  implements MembersInjector<ActivityRepository> {
  public final Provider<RequestCallFactory> mApiClientProvider;

  public final Provider<ActivityApiResponseParser> mApiResponseParserProvider;

  public final Provider<ActivityMapper> mActivityMapperProvider;

  public ActivityRepositoryMembersInjector(Provider<RequestCallFactory> mApiClientProvider,
    Provider<ActivityApiResponseParser> mApiResponseParserProvider,
    Provider<ActivityMapper> mActivityMapperProvider) {
    this.mApiClientProvider = mApiClientProvider;
    this.mApiResponseParserProvider = mApiResponseParserProvider;
    this.mActivityMapperProvider = mActivityMapperProvider;
  }

  /**
   * Each provider is called once, and the assignments are independent, so their order does not
   * matter.
   */
  @Override public void injectMembers(ActivityRepository instance) {
    instance.mApiClient = mApiClientProvider.get();
    instance.mApiResponseParser = mApiResponseParserProvider.get();
    instance.mActivityMapper = mActivityMapperProvider.get();
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ActivityRepository> create(
    Provider<RequestCallFactory> apiClientProvider,
    Provider<ActivityApiResponseParser> apiResponseParserProvider,
    Provider<ActivityMapper> activityMapperProvider) {
    return new ActivityRepositoryMembersInjector(apiClientProvider, apiResponseParserProvider,
      activityMapperProvider);
  }

  /**
   * Sets the parser only; the client has no static setter here and is assigned directly.
   */
  public static void injectMApiResponseParser(ActivityRepository instance,
    ActivityApiResponseParser mApiResponseParser) {
    instance.mApiResponseParser = mApiResponseParser;
  }

  public static void injectMActivityMapper(ActivityRepository instance,
    ActivityMapper mActivityMapper) {
    instance.mActivityMapper = mActivityMapper;
  }
}
