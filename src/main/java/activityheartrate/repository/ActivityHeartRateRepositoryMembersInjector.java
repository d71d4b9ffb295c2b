/*
 * Fills the injectable fields of an ActivityHeartRateRepository that already exists. injectMembers
 * sets all three fields, the inherited API client and both parsers, from the stored providers.
 * Each static inject helper sets a single parser field, and these helpers are what
 * ActivityHeartRateRepositoryFactory.get calls after assigning the API client itself. create is a
 * static wrapper around the constructor.
 */
package activityheartrate.repository;

import activityheartrate.parser.ActivityHeartRateApiResponseParser;
import app.api.RequestCallFactory;
import model.heartrate.HeartRateJsonParser;

public final class ActivityHeartRateRepositoryMembersInjector implements dagger.MembersInjector<ActivityHeartRateRepository> {

    public final javax.inject.Provider<RequestCallFactory> mApiClientProvider;
    public final javax.inject.Provider<ActivityHeartRateApiResponseParser> mApiResponseParserProvider;
    public final javax.inject.Provider<HeartRateJsonParser> mHeartRateJsonParserProvider;

    public ActivityHeartRateRepositoryMembersInjector(
            javax.inject.Provider<RequestCallFactory> mApiClientProvider,
            javax.inject.Provider<ActivityHeartRateApiResponseParser> mApiResponseParserProvider,
            javax.inject.Provider<HeartRateJsonParser> mHeartRateJsonParserProvider) {
        this.mApiClientProvider = mApiClientProvider;
        this.mApiResponseParserProvider = mApiResponseParserProvider;
        this.mHeartRateJsonParserProvider = mHeartRateJsonParserProvider;
    }

    /**
     * Draws a new value from each provider on every call and overwrites whatever the fields held.
     */
    @Override
    public void injectMembers(
            ActivityHeartRateRepository instance) {
        instance.mApiClient = mApiClientProvider.get();
        instance.mApiResponseParser = mApiResponseParserProvider.get();
        instance.mHeartRateJsonParser = mHeartRateJsonParserProvider.get();
    }

    public static dagger.MembersInjector<ActivityHeartRateRepository> create(
            javax.inject.Provider<RequestCallFactory> mApiClientProvider,
            javax.inject.Provider<ActivityHeartRateApiResponseParser> mApiResponseParserProvider,
            javax.inject.Provider<HeartRateJsonParser> mHeartRateJsonParserProvider) {
        return new ActivityHeartRateRepositoryMembersInjector(
                mApiClientProvider, mApiResponseParserProvider, mHeartRateJsonParserProvider);
    }

    /**
     * Stores the value as given, with no null check.
     */
    public static void injectMApiResponseParser(
            ActivityHeartRateRepository instance,
            ActivityHeartRateApiResponseParser mApiResponseParser) {
        instance.mApiResponseParser = mApiResponseParser;
    }

    /**
     * A null parser is stored as given, and post would then throw a NullPointerException when it
     * serialises heart rates.
     */
    public static void injectMHeartRateJsonParser(
            ActivityHeartRateRepository instance, HeartRateJsonParser mHeartRateJsonParser) {
        instance.mHeartRateJsonParser = mHeartRateJsonParser;
    }
}
