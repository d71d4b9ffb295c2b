/*
 * Builds ActivityHeartRateRepository instances for injection. Each get call creates a fresh
 * repository, assigns its API client directly and fills the two parser fields through the members
 * injector's static helpers, drawing a new value from every provider. create wraps the three
 * providers in a factory. newInstance returns a bare repository with all three fields unset,
 * usable only after injectMembers or manual assignment.
 */
package activityheartrate.repository;

import activityheartrate.parser.ActivityHeartRateApiResponseParser;
import app.api.RequestCallFactory;
import model.heartrate.HeartRateJsonParser;

public final class ActivityHeartRateRepositoryFactory implements dagger.internal.Factory<ActivityHeartRateRepository> {
    /**
     * Providers are kept instead of their values, so whether two repositories share a parser
     * depends on how each provider is scoped.
     */
    public final javax.inject.Provider<RequestCallFactory> mApiClientProvider;
    public final javax.inject.Provider<ActivityHeartRateApiResponseParser> mApiResponseParserProvider;
    public final javax.inject.Provider<HeartRateJsonParser> mHeartRateJsonParserProvider;

    public ActivityHeartRateRepositoryFactory(
            javax.inject.Provider<RequestCallFactory> mApiClientProvider,
            javax.inject.Provider<ActivityHeartRateApiResponseParser> mApiResponseParserProvider,
            javax.inject.Provider<HeartRateJsonParser> mHeartRateJsonParserProvider) {
        this.mApiClientProvider = mApiClientProvider;
        this.mApiResponseParserProvider = mApiResponseParserProvider;
        this.mHeartRateJsonParserProvider = mHeartRateJsonParserProvider;
    }

    @Override
    public ActivityHeartRateRepository get() {
        ActivityHeartRateRepository instance = new ActivityHeartRateRepository();
        // The API client is set directly because the members injector offers no static helper for
        // that inherited field.
        instance.mApiClient = mApiClientProvider.get();
        // The parser fields must be set before get or post is called on the returned repository,
        // since both methods read them.
        ActivityHeartRateRepositoryMembersInjector.injectMApiResponseParser(
                instance, mApiResponseParserProvider.get());
        ActivityHeartRateRepositoryMembersInjector.injectMHeartRateJsonParser(
                instance, mHeartRateJsonParserProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static ActivityHeartRateRepositoryFactory create(
            javax.inject.Provider<RequestCallFactory> mApiClientProvider,
            javax.inject.Provider<ActivityHeartRateApiResponseParser> mApiResponseParserProvider,
            javax.inject.Provider<HeartRateJsonParser> mHeartRateJsonParserProvider) {
        return new ActivityHeartRateRepositoryFactory(
                mApiClientProvider, mApiResponseParserProvider, mHeartRateJsonParserProvider);
    }

    public static ActivityHeartRateRepository newInstance() {
        return new ActivityHeartRateRepository();
    }
}
