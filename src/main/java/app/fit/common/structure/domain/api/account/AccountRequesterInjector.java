/*
 * Static setters that each write one value into the matching public field of an AccountRequester,
 * for use after AccountRequesterFactory builds it. Five fields are covered, and mApiClient has no
 * setter here.
 */
package app.fit.common.structure.domain.api.account;

import app.android.common.structure.data.api.ApiClient;
import app.api.base.HttpRequester;
import app.data.common.AppPackage;
import app.fit.common.structure.domain.api.user.parser.UserApiResponseParser;
import app.fit.common.structure.domain.model.user.UserMapper;

public final class AccountRequesterInjector {
    /**
     * Writes apiClient, not mApiClient, which keeps its current value.
     */
    public static void injectApiClient(AccountRequester instance, ApiClient value) {
        instance.apiClient = value;
    }

    public static void injectApiResponseParser(AccountRequester instance, UserApiResponseParser value) {
        instance.apiResponseParser = value;
    }

    public static void injectAppPackage(AccountRequester instance, AppPackage value) {
        instance.appPackage = value;
    }

    public static void injectHttpRequester(AccountRequester instance, HttpRequester value) {
        instance.httpRequester = value;
    }

    public static void injectUserMapper(AccountRequester instance, UserMapper value) {
        instance.userMapper = value;
    }
}
