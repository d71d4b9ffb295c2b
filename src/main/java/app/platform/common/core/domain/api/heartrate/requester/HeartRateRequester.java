/*
 * Keeps an API client, a response parser and a JSON heart-rate parser in public fields;
 * HeartRateRequesterMembersInjector sets both parsers but not the client.
 */
package app.platform.common.core.domain.api.heartrate.requester;

import app.android.common.structure.data.api.ApiClient;
import app.platform.common.core.domain.api.heartrate.response.HeartRateResponseParser;
import model.heartrate.HeartRateJsonParser;

public class HeartRateRequester {
    public ApiClient mApiClient;
    public HeartRateResponseParser mApiResponseParser;
    public HeartRateJsonParser mHeartRateJsonParser;
}
