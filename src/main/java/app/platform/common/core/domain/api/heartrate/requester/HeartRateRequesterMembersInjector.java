/*
 * Assigns the response parser and the JSON heart-rate parser into a HeartRateRequester; each call
 * overwrites its field, and the API client field is left as it was.
 */
package app.platform.common.core.domain.api.heartrate.requester;

import app.platform.common.core.domain.api.heartrate.response.HeartRateResponseParser;
import model.heartrate.HeartRateJsonParser;

public final class HeartRateRequesterMembersInjector {
    public static void injectMApiResponseParser(HeartRateRequester instance, HeartRateResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMHeartRateJsonParser(HeartRateRequester instance, HeartRateJsonParser value) {
        instance.mHeartRateJsonParser = value;
    }
}
