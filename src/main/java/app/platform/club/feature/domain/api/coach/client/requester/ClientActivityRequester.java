/*
 * Holds an activity mapper, an activity response parser and an API client as public fields, with
 * no methods.
 */
package app.platform.club.feature.domain.api.coach.client.requester;

import app.activity.db.ActivityMapper;

import app.platform.common.core.domain.api.activity.response.ActivityResponseParser;

import app.android.common.structure.data.api.ApiClient;

public class ClientActivityRequester {
    public ActivityMapper mActivityMapper;
    public ActivityResponseParser mApiResponseParser;
    public ApiClient mApiClient;
}
