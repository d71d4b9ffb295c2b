/*
 * Static setters that copy user-related collaborators into three target types: SyncRequester,
 * ClubUserRequester and UserRequester. Each field name has one overload per target, and Java picks
 * the overload from the static type of the instance argument. SyncRequester receives four fields
 * but not the response parser, while ClubUserRequester and UserRequester each receive five. No
 * method here sets an ApiClient.
 */
package app.fit.common.structure.domain.api.user.requester;

import app.fit.member.feature.domain.api.user.requester.ClubUserRequester;

import app.data.common.AppPackage;
import app.fit.common.structure.domain.api.sync.SyncRequester;
import app.fit.common.structure.domain.api.syvevio.requester.SyveVioRequester;
import app.fit.common.structure.domain.api.user.parser.UserApiResponseParser;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;
import app.fit.common.structure.domain.model.user.UserMapper;

public final class UserRequesterInjector {
    /**
     * Overwrites any earlier value without a null check; a null instance throws
     * NullPointerException.
     */
    public static void injectMAppPackage(SyncRequester instance, AppPackage value) {
        instance.mAppPackage = value;
    }

    public static void injectMSyveVioMapper(SyncRequester instance, SyveVioMapper value) {
        instance.mSyveVioMapper = value;
    }

    public static void injectMSyveVioRequester(SyncRequester instance, SyveVioRequester value) {
        instance.mSyveVioRequester = value;
    }

    public static void injectMUserMapper(SyncRequester instance, UserMapper value) {
        instance.mUserMapper = value;
    }

    /**
     * ClubUserRequester must expose fields with these names and types for these setters to
     * compile.
     */
    public static void injectMApiResponseParser(ClubUserRequester instance, UserApiResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMUserMapper(ClubUserRequester instance, UserMapper value) {
        instance.mUserMapper = value;
    }

    public static void injectMSyveVioMapper(ClubUserRequester instance, SyveVioMapper value) {
        instance.mSyveVioMapper = value;
    }

    public static void injectMSyveVioRequester(ClubUserRequester instance, SyveVioRequester value) {
        instance.mSyveVioRequester = value;
    }

    public static void injectMAppPackage(ClubUserRequester instance, AppPackage value) {
        instance.mAppPackage = value;
    }

    /**
     * The UserRequester overloads cover all five injectable fields; calling only some of them
     * leaves the rest null.
     */
    public static void injectMApiResponseParser(UserRequester instance, UserApiResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMUserMapper(UserRequester instance, UserMapper value) {
        instance.mUserMapper = value;
    }

    public static void injectMSyveVioMapper(UserRequester instance, SyveVioMapper value) {
        instance.mSyveVioMapper = value;
    }

    public static void injectMSyveVioRequester(UserRequester instance, SyveVioRequester value) {
        instance.mSyveVioRequester = value;
    }

    public static void injectMAppPackage(UserRequester instance, AppPackage value) {
        instance.mAppPackage = value;
    }
}
