/*
 * Fills the dependencies of an already constructed ClubMemberCreditService. injectMembers pulls
 * one value from each provider and assigns the api client, mapper and parser in that order.
 * ClubMemberCreditServiceFactory also calls the static inject helpers, so both paths set the
 * fields the same way.
 */
package app.club.credit.service;

import app.api.RequestCallFactory;
import app.club.credit.ClubMemberCreditMapper;
import app.club.credit.parser.ClubMemberCreditResponseParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubMemberCreditServiceMembersInjector implements MembersInjector<ClubMemberCreditService> {
    
    public final Provider<RequestCallFactory> mApiClientProvider;
    public final Provider<ClubMemberCreditMapper> mapperProvider;
    public final Provider<ClubMemberCreditResponseParser> apiResponseParserProvider;

    public ClubMemberCreditServiceMembersInjector(
            Provider<RequestCallFactory> provider,
            Provider<ClubMemberCreditMapper> provider2,
            Provider<ClubMemberCreditResponseParser> provider3) {

        this.mApiClientProvider = provider;
        this.mapperProvider = provider2;
        this.apiResponseParserProvider = provider3;
    }

    public static MembersInjector<ClubMemberCreditService> create(Provider<RequestCallFactory> provider,
            Provider<ClubMemberCreditMapper> provider2,
            Provider<ClubMemberCreditResponseParser> provider3) {
        return new ClubMemberCreditServiceMembersInjector(provider, provider2, provider3);
    }

    public static void injectApiResponseParser(ClubMemberCreditService clubMemberCreditService, ClubMemberCreditResponseParser clubMemberCreditResponseParser) {
        // Assigns the public field directly, skipping the null check in setApiResponseParser. A
        // null from the provider would be stored and fail only later, for example in
        // getApiResponseParser.
        clubMemberCreditService.apiResponseParser = clubMemberCreditResponseParser;
    }

    public static void injectMapper(ClubMemberCreditService clubMemberCreditService, ClubMemberCreditMapper clubMemberCreditMapper) {
        // Same direct assignment for the mapper. A null stored here makes put and getMapper throw
        // the uninitialized-property error.
        clubMemberCreditService.mapper = clubMemberCreditMapper;
    }

    // dagger.MembersInjector
    public void injectMembers(ClubMemberCreditService clubMemberCreditService) {
        clubMemberCreditService.mApiClient = mApiClientProvider.get();
        injectMapper(clubMemberCreditService, mapperProvider.get());
        injectApiResponseParser(clubMemberCreditService, apiResponseParserProvider.get());
    }

}
