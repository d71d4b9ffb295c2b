/*
 * Sets the dependencies of an AccessRequester that already exists, one public field per method, by
 * plain assignment. Nothing is checked, so a null value is stored as is. Each call overwrites
 * whatever the field held before. Any field the caller never injects keeps its constructor value.
 */
package app.data.api.access;

import api.user.current.UserCurrentApiResponseParser;
import app.access.AccessRequester;
import app.android.common.structure.data.api.ApiClient;
import app.api.base.HttpRequester;
import app.data.common.AppPackage;
import user.model.UserModelMapper;

public final class AccessRequesterMembersInjector {
    public static void injectApiClient(AccessRequester instance, ApiClient value) {
        instance.apiClient = value;
    }

    public static void injectApiResponseParser(AccessRequester instance, UserCurrentApiResponseParser value) {
        instance.apiResponseParser = value;
    }

    public static void injectAppPackage(AccessRequester instance, AppPackage value) {
        instance.appPackage = value;
    }

    public static void injectHttpRequester(AccessRequester instance, HttpRequester value) {
        instance.httpRequester = value;
    }

    public static void injectUserMapper(AccessRequester instance, UserModelMapper value) {
        instance.userMapper = value;
    }
}
