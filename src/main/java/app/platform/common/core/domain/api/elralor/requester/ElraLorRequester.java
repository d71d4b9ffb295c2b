/*
 * Three public fields hold a mapper, a response parser and an API client;
 * ElraLorRequesterMembersInjector sets the first two but not the client.
 */
package app.platform.common.core.domain.api.elralor.requester;

import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

import elralor.response.ElraLorResponseParser;

import app.android.common.structure.data.api.ApiClient;

public class ElraLorRequester {
    public ElraLorMapper mMapper;
    public ElraLorResponseParser mApiResponseParser;
    public ApiClient mApiClient;
}
