/*
 * Holds three public collaborators for challenge calls: a response parser, a mapper and an
 * ApiClient. It has no methods, so each field starts null.
 */
package app.fit.common.structure.domain.api.challenge.requester;

import app.fit.common.structure.domain.api.challenge.parser.ChallengeApiResponseParser;

import app.fit.common.structure.domain.model.challenge.ChallengeMapper;

import app.android.common.structure.data.api.ApiClient;

public class ChallengeRequester {
    public ChallengeApiResponseParser apiResponseParser;
    public ChallengeMapper mapper;
    public ApiClient mApiClient;
}
