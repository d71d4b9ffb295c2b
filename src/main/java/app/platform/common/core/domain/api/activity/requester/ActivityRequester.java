/*
 * Bundles an activity mapper, a response parser and an API client in public fields;
 * ActivityRequesterMembersInjector sets the mapper and parser but not the client.
 */
package app.platform.common.core.domain.api.activity.requester;

import app.activity.db.ActivityMapper;

import app.platform.common.core.domain.api.activity.response.ActivityResponseParser;

import app.android.common.structure.data.api.ApiClient;

public class ActivityRequester {
    public ActivityMapper mActivityMapper;
    public ActivityResponseParser mApiResponseParser;
    public ApiClient mApiClient;
}
