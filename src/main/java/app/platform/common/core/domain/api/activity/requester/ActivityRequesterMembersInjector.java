/*
 * Assigns a response parser and an activity mapper into requester fields, with one method pair for
 * ActivityRequester and one for ClientActivityRequester; Java picks the overload by the argument's
 * compile-time type.
 */
package app.platform.common.core.domain.api.activity.requester;

import app.platform.club.feature.domain.api.coach.client.requester.ClientActivityRequester;

import app.activity.db.ActivityMapper;
import app.platform.common.core.domain.api.activity.response.ActivityResponseParser;

public final class ActivityRequesterMembersInjector {
    public static void injectMApiResponseParser(ActivityRequester instance, ActivityResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMActivityMapper(ActivityRequester instance, ActivityMapper value) {
        instance.mActivityMapper = value;
    }

    /**
     * These overloads write the same-named fields on a ClientActivityRequester; each only assigns,
     * so a null value is stored as null and a second call replaces the first.
     */
    public static void injectMApiResponseParser(ClientActivityRequester instance, ActivityResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMActivityMapper(ClientActivityRequester instance, ActivityMapper value) {
        instance.mActivityMapper = value;
    }
}
