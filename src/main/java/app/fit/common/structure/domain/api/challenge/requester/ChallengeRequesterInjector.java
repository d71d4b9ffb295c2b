/*
 * Static setters for the parser and mapper fields, overloaded for two target types,
 * ChallengeRequester and SyncRequester. Java picks the overload at compile time by the declared
 * type of the first argument, so a SyncRequester gets its own fields set.
 */
package app.fit.common.structure.domain.api.challenge.requester;

import app.fit.common.structure.domain.api.challenge.parser.ChallengeApiResponseParser;
import app.fit.common.structure.domain.api.sync.SyncRequester;
import app.fit.common.structure.domain.model.challenge.ChallengeMapper;

public final class ChallengeRequesterInjector {
    /**
     * Each setter writes one field and returns nothing; ChallengeRequester's mApiClient has no
     * setter here.
     */
    public static void injectApiResponseParser(SyncRequester instance, ChallengeApiResponseParser value) {
        instance.apiResponseParser = value;
    }

    public static void injectMapper(SyncRequester instance, ChallengeMapper value) {
        instance.mapper = value;
    }

    public static void injectMapper(ChallengeRequester instance, ChallengeMapper value) {
        instance.mapper = value;
    }

    public static void injectApiResponseParser(ChallengeRequester instance, ChallengeApiResponseParser value) {
        instance.apiResponseParser = value;
    }
}
