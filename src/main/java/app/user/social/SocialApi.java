/*
 * Wraps the user relation endpoints: follow and like toggles, profile lookup and paged lists of
 * followers, followings and likers. Toggle calls return the raw ApiResponse, while lookups go
 * through a parser and then a mapper. Two parser and mapper pairs are kept: one pair decodes full
 * profiles, and the other decodes compact user entries for every list call. All four fields and
 * the inherited client must be injected before any call.
 */
package app.user.social;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.api.request.GetRequest;
import app.api.response.ApiResponse;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.android.common.structure.data.result.EmptyResultMapper;
import app.club.usercompact.UserCompactRequest;
import app.user.profile.UserProfileApiResponseParser;
import app.user.relation.request.UserFollowRequest;
import app.user.relation.request.UserFollowersRequest;
import app.user.relation.request.UserFollowingRequest;
import app.user.relation.request.UserLikeRequest;
import app.user.relation.request.UserLikesRequest;
import app.user.relation.request.UserProfileRequest;
import user.compact.UserCompactMapper;
import user.compact.UserCompactModel;
import user.profile.UserProfileMapper;
import user.profile.UserProfileModel;

import java.util.List;

import rx.Single;

public class SocialApi extends ApiService {

    public UserProfileApiResponseParser mApiResponseParser;
    public UserProfileMapper            mMapper;
    public UserCompactRequest mUserCompactApiResponseParser;
    public UserCompactMapper            mUserCompactMapper;

    /**
     * Sends a UserFollowRequest with the flag true; unfollow reuses the same request type with
     * false.
     */
    public Single<ApiResponse> follow(int userId) {
        return executeApiRequest(new UserFollowRequest(userId, true));
    }

    /**
     * Each step depends on the one before it: the raw reply is parsed by mApiResponseParser, each
     * entry is mapped by mMapper, and only then is the list reduced by EmptyResultMapper.
     */
    public Single<UserProfileModel> getByRemoteId(int userId) {
        // The profile endpoint answers with a list; only its single entry is emitted
        return executeApiRequest(new UserProfileRequest(userId))
                .map(new ApiResponseMapper<>(mApiResponseParser))
                .map(new ModelListMapper<>(mMapper))
                .map(new EmptyResultMapper<>());
    }

    /**
     * Shares the compact user pipeline of getListOfUsers, differing from getFollowings and
     * getLikers only in the request class.
     */
    public Single<List<UserCompactModel>> getFollowers(int userId, @IntRange(from = 1) int page, @IntRange(from = 1) int maxResults) {
        return getListOfUsers(new UserFollowersRequest(userId, page, maxResults));
    }

    public Single<List<UserCompactModel>> getFollowings(int userId, @IntRange(from = 1) int page, @IntRange(from = 1) int maxResults) {
        return getListOfUsers(new UserFollowingRequest(userId, page, maxResults));
    }

    public Single<List<UserCompactModel>> getLikers(int userId, @IntRange(from = 1) int page, @IntRange(from = 1) int maxResults) {
        return getListOfUsers(new UserLikesRequest(userId, page, maxResults));
    }

    @NonNull
    public Single<List<UserCompactModel>> getListOfUsers(GetRequest request) {
        return executeApiRequest(request)
                .map(new ApiResponseMapper<>(mUserCompactApiResponseParser))
                .map(new ModelListMapper<>(mUserCompactMapper));
    }

    /**
     * Like and unlike mirror follow and unfollow: one request class with a boolean true to set the
     * relation and false to clear it.
     */
    public Single<ApiResponse> like(int userId) {
        return executeApiRequest(new UserLikeRequest(userId, true));
    }

    public Single<ApiResponse> unfollow(int userId) {
        return executeApiRequest(new UserFollowRequest(userId, false));
    }

    public Single<ApiResponse> unlike(int userId) {
        return executeApiRequest(new UserLikeRequest(userId, false));
    }

}
