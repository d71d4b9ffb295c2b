/*
 * Groups five public collaborator fields: two for compact user data, two for threads and an
 * ApiClient, all null until injected or assigned.
 */
package app.fit.common.structure.domain.api.thread.requester;

import user.compact.UserCompactMapper;

import app.fit.common.structure.domain.api.usercompact.parser.UserCompactApiResponseParser;

import app.fit.common.structure.domain.model.thread.ThreadMapper;

import app.fit.common.structure.domain.api.thread.parser.ThreadApiResponseParser;

import app.android.common.structure.data.api.ApiClient;

public class ThreadRequester {
    public UserCompactMapper mUserCompactMapper;
    public UserCompactApiResponseParser mUserCompactApiResponseParser;
    public ThreadMapper mMapper;
    public ThreadApiResponseParser mApiResponseParser;
    /**
     * ThreadRequesterInjector has no setter for this field, so it stays null unless assigned
     * directly.
     */
    public ApiClient mApiClient;
}
