/*
 * Holds five public collaborators for message calls: a user compact mapper and its response
 * parser, a message mapper and its response parser, and an ApiClient. It has no methods, so each
 * field starts null.
 */
package app.fit.common.structure.domain.api.message.requester;

import user.compact.UserCompactMapper;

import app.fit.common.structure.domain.api.usercompact.parser.UserCompactApiResponseParser;

import app.fit.common.structure.domain.model.message.MessageMapper;

import app.fit.common.structure.domain.api.message.parser.MessageApiResponseParser;

import app.android.common.structure.data.api.ApiClient;

public class MessageRequester {
    public UserCompactMapper mUserCompactMapper;
    public UserCompactApiResponseParser mUserCompactApiResponseParser;
    public MessageMapper mMessageMapper;
    public MessageApiResponseParser mMessageApiResponseParser;
    public ApiClient mApiClient;
}
