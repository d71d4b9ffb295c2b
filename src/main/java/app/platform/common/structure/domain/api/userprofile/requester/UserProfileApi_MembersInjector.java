/*
 * Fills four fields of an existing UserProfileApi, one per static method: the profile parser and
 * mapper, and the compact-user parser and mapper. mApiClient is not set by any of them. Each
 * method is one direct assignment, so the order of calls is free.
 */
package app.platform.common.structure.domain.api.userprofile.requester;

import app.platform.common.structure.domain.api.user.parser.UserCompactApiResponseParser;
import app.user.profile.UserProfileApiResponseParser;
import user.compact.UserCompactMapper;
import user.profile.UserProfileMapper;

public final class UserProfileApi_MembersInjector {
    public static void injectMApiResponseParser(UserProfileApi instance, UserProfileApiResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMMapper(UserProfileApi instance, UserProfileMapper value) {
        instance.mMapper = value;
    }

    /**
     * This parser is the graph's subclass type, not the base request type.
     */
    public static void injectMUserCompactApiResponseParser(UserProfileApi instance, UserCompactApiResponseParser value) {
        instance.mUserCompactApiResponseParser = value;
    }

    public static void injectMUserCompactMapper(UserProfileApi instance, UserCompactMapper value) {
        instance.mUserCompactMapper = value;
    }
}
