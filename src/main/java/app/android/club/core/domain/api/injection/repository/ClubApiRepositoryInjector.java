/*
 * Static helpers for building a ClubApiRepository: newInstance returns one with every field null,
 * and each inject method assigns one parser field on the given instance. A parser field stays null
 * until its inject method has run on that instance, and mApiClient is not set by any method here.
 */
package app.android.club.core.domain.api.injection.repository;

import app.android.club.core.domain.api.club.parser.ClubDetailResponseParser;
import app.android.club.core.domain.api.club.parser.ClubListResponseParser;
import app.android.club.core.domain.api.club.parser.ClubResponseParser;
import app.android.club.core.domain.api.club.repository.ClubApiRepository;

public final class ClubApiRepositoryInjector {
    public static void injectDetailResponseParser(ClubApiRepository instance, ClubDetailResponseParser value) {
        instance.detailResponseParser = value;
    }

    public static void injectListResponseParser(ClubApiRepository instance, ClubListResponseParser value) {
        instance.listResponseParser = value;
    }

    public static void injectResponseParser(ClubApiRepository instance, ClubResponseParser value) {
        instance.responseParser = value;
    }

    public static ClubApiRepository newInstance() {
        return new ClubApiRepository();
    }
}
