/*
 * Holds six public collaborators: a user compact mapper with its response parser, a
 * RentaTorMapper, list and detail response parsers, and an ApiClient. It has no methods of its
 * own, so every field stays null until it is assigned from outside, for example through
 * RentaTorRequesterInjector.
 */
package app.fit.common.structure.domain.api.rentator.requester;

import user.compact.UserCompactMapper;

import app.fit.common.structure.domain.api.usercompact.parser.UserCompactApiResponseParser;

import social.update.cache.RentaTorMapper;

import app.fit.common.structure.domain.api.rentator.parser.RentaTorDetailApiResponseParser;

import app.fit.common.structure.domain.api.rentator.parser.RentaTorApiResponseParser;

import app.android.common.structure.data.api.ApiClient;

public class RentaTorRequester {
    public UserCompactMapper mUserCompactMapper;
    public UserCompactApiResponseParser mUserCompactApiResponseParser;
    public RentaTorMapper mRentaTorMapper;
    public RentaTorDetailApiResponseParser mDetailApiResponseParser;
    public RentaTorApiResponseParser mApiResponseParser;
    public ApiClient mApiClient;
}
