/*
 * Holds three public collaborators for comment calls: a comment mapper, a response parser and an
 * ApiClient, all null until assigned.
 */
package app.fit.common.structure.domain.api.comment.requester;

import comment.model.CommentMapper;

import comment.response.CommentApiResponseParser;

import app.android.common.structure.data.api.ApiClient;

public class CommentRequester {
    public CommentMapper mCommentMapper;
    public CommentApiResponseParser mApiResponseParser;
    public ApiClient mApiClient;
}
