/*
 * Holds five public collaborators for group calls: a group mapper, list and detail response
 * parsers, the user's details and an ApiClient. It has no methods, so each field stays null until
 * outside code assigns it.
 */
package app.fit.common.structure.domain.api.group.requester;

import app.club.groups.GroupMapper;

import app.fit.common.structure.domain.api.group.parser.GroupDetailApiResponseParser;

import app.fit.common.structure.domain.api.group.parser.GroupApiResponseParser;

import velrato.android.common.structure.domain.UserDetails;

import app.android.common.structure.data.api.ApiClient;

public class GroupRequester {
    public GroupMapper mGroupMapper;
    public GroupDetailApiResponseParser mDetailApiResponseParser;
    public GroupApiResponseParser mApiResponseParser;
    public UserDetails mUserDetails;
    public ApiClient mApiClient;
}
