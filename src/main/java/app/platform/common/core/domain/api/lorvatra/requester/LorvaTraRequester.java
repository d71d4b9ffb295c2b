/*
 * Bundles a mapper, a response parser and an API client in public fields;
 * LorvaTraRequesterMembersInjector assigns the mapper and the parser, but not the client.
 */
package app.platform.common.core.domain.api.lorvatra.requester;

import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;

import app.platform.common.core.domain.api.lorvatra.response.LorvaTraResponseParser;

import app.android.common.structure.data.api.ApiClient;

public class LorvaTraRequester {
    public LorvaTraMapper mLorvaTraMapper;
    public LorvaTraResponseParser mApiResponseParser;
    public ApiClient mApiClient;
}
