/*
 * Static setters that copy collaborators into the public fields of a requester, one field per
 * call. SyncRequester gets four: the detail parser, the RentaTorMapper and both user compact
 * collaborators. RentaTorRequester gets five, which adds the list parser. Overloads with the same
 * name are chosen at compile time by the declared type of the first argument.
 */
package app.fit.common.structure.domain.api.rentator.requester;

import app.fit.common.structure.domain.api.rentator.parser.RentaTorApiResponseParser;
import app.fit.common.structure.domain.api.rentator.parser.RentaTorDetailApiResponseParser;
import app.fit.common.structure.domain.api.sync.SyncRequester;
import app.fit.common.structure.domain.api.usercompact.parser.UserCompactApiResponseParser;
import social.update.cache.RentaTorMapper;
import user.compact.UserCompactMapper;

public final class RentaTorRequesterInjector {
    /**
     * SyncRequester set: it has no mApiResponseParser setter, so of the two RentaTor parsers only
     * the detail one reaches a SyncRequester here.
     */
    public static void injectMDetailApiResponseParser(SyncRequester instance, RentaTorDetailApiResponseParser value) {
        instance.mDetailApiResponseParser = value;
    }

    public static void injectMRentaTorMapper(SyncRequester instance, RentaTorMapper value) {
        instance.mRentaTorMapper = value;
    }

    public static void injectMUserCompactApiResponseParser(SyncRequester instance, UserCompactApiResponseParser value) {
        instance.mUserCompactApiResponseParser = value;
    }

    public static void injectMUserCompactMapper(SyncRequester instance, UserCompactMapper value) {
        instance.mUserCompactMapper = value;
    }

    /**
     * RentaTorRequester set; mApiClient has no setter here, and a null value is stored as it is,
     * which clears the field.
     */
    public static void injectMApiResponseParser(RentaTorRequester instance, RentaTorApiResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMDetailApiResponseParser(RentaTorRequester instance, RentaTorDetailApiResponseParser value) {
        instance.mDetailApiResponseParser = value;
    }

    public static void injectMRentaTorMapper(RentaTorRequester instance, RentaTorMapper value) {
        instance.mRentaTorMapper = value;
    }

    public static void injectMUserCompactApiResponseParser(RentaTorRequester instance, UserCompactApiResponseParser value) {
        instance.mUserCompactApiResponseParser = value;
    }

    public static void injectMUserCompactMapper(RentaTorRequester instance, UserCompactMapper value) {
        instance.mUserCompactMapper = value;
    }
}
