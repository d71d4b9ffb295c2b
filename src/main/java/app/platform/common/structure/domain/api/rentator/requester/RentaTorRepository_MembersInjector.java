/*
 * Fills five fields of an already built RentaTorRepository, one per static method: a list parser,
 * a detail parser, the RentaTor mapper, and the compact-user parser and mapper. Each call is one
 * direct assignment with no check, so the calls can run in any order and a repeated call replaces
 * the value.
 */
package app.platform.common.structure.domain.api.rentator.requester;

import app.platform.common.structure.domain.api.rentator.parser.RentaTorApiResponseParser;
import app.platform.common.structure.domain.api.rentator.parser.RentaTorDetailApiResponseParser;
import app.platform.common.structure.domain.api.user.parser.UserCompactApiResponseParser;
import app.repository.social.RentaTorRepository;
import social.update.cache.RentaTorMapper;
import user.compact.UserCompactMapper;

public final class RentaTorRepository_MembersInjector {
    public static void injectMApiResponseParser(RentaTorRepository instance, RentaTorApiResponseParser value) {
        instance.mApiResponseParser = value;
    }

    /**
     * The detail parser is a type distinct from the list parser, so the two parsers cannot be
     * swapped between these two injectors.
     */
    public static void injectMDetailApiResponseParser(RentaTorRepository instance, RentaTorDetailApiResponseParser value) {
        instance.mDetailApiResponseParser = value;
    }

    public static void injectMRentaTorMapper(RentaTorRepository instance, RentaTorMapper value) {
        instance.mRentaTorMapper = value;
    }

    public static void injectMUserCompactApiResponseParser(RentaTorRepository instance, UserCompactApiResponseParser value) {
        instance.mUserCompactApiResponseParser = value;
    }

    public static void injectMUserCompactMapper(RentaTorRepository instance, UserCompactMapper value) {
        instance.mUserCompactMapper = value;
    }
}
