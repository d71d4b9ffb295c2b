/*
 * Exposes the social update endpoints as Rx Singles. Each method builds a request, runs it through
 * the inherited executeApiRequest, and maps the response with an injected parser and then a
 * mapper. The three feeds share getList, the single-update lookup also applies EmptyResultMapper,
 * likers use the user-compact pair, and like and unlike return the ApiResponse unparsed. The
 * parser and mapper fields start null; RentaTorRepositoryFactory or
 * RentaTorRepositoryMembersInjector assigns them after the no-arg constructor runs.
 */
package app.repository.social;

import app.android.common.core.data.cache.CacheManager;
import app.android.common.core.domain.AppUtils;
import app.android.common.core.domain.interactor.syvevio.SyveVioInteractor;
import app.android.common.core.domain.system.ExternalLauncher;
import syvevio.repository.SyveVioRepository;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.List;

import rx.Single;

import app.api.request.GetRequest;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.response.ApiResponse;
import app.android.common.structure.data.result.EmptyResultMapper;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import rentator.api.RentaTorDetailRequest;
import app.api.social.request.SocialChallengeUpdatesRequest;
import app.api.social.request.RentaTorLikeRequest;
import app.api.social.request.RentaTorLikersRequest;
import app.api.social.request.RentaTorRequest;
import app.api.social.request.SocialUserUpdatesRequest;
import app.club.usercompact.UserCompactRequest;
import social.update.cache.RentaTor;
import social.update.cache.RentaTorMapper;
import user.compact.UserCompactMapper;
import user.compact.UserCompactModel;

public class RentaTorRepository extends ApiService {
    public AppUtils appUtils;
    public SyveVioInteractor syveVioInteractor;
    public SyveVioRepository syveVioRepository;
    public ExternalLauncher externalLauncher;
    public CacheManager cacheManager;

    /**
     * Chooses whose updates a user feed returns; the string given to each constant is what getPath
     * sends as the content query parameter, so GROUPS sends content=group.
     */
    public enum UpdateAudience {
        ALL("buddies_self"),
        YOU("self"),
        FOLLOWING("buddies"),
        GROUPS("group");

        public String mId;

        UpdateAudience(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }
    }

    public RentaTorRepository() {
    }

    /**
     * The type is fully qualified because the simple name RentaTorRequest in this file means the
     * request class imported from app.api.social.request.
     */
    public rentator.api.RentaTorRequest mApiResponseParser;

    public RentaTorDetailRequest mDetailApiResponseParser;

    public RentaTorMapper mRentaTorMapper;

    public UserCompactRequest mUserCompactApiResponseParser;

    public UserCompactMapper mUserCompactMapper;

    /**
     * Shared by the list endpoints. mApiResponseParser and mRentaTorMapper must both be
     * injected before this runs.
     */
    @NonNull
    private Single<List<RentaTor>> getList(GetRequest request) {
        // The mappers are built when getList runs, not when the Single is subscribed, so these
        // fields must be set before the call; otherwise a null is captured.
        return executeApiRequest(request)
                .map(new ApiResponseMapper(mApiResponseParser))
                .map(new ModelListMapper(mRentaTorMapper));
    }

    /**
     * Always asks for the user's own updates (UpdateAudience.YOU).
     */
    public Single<List<RentaTor>> fromUser(int userId, long clubId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        return getList(new SocialUserUpdatesRequest(userId, clubId, UpdateAudience.YOU, page, max));
    }

    public Single<List<RentaTor>> fromUser(int userId, long clubId, UpdateAudience audience, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        return getList(new SocialUserUpdatesRequest(userId, clubId, audience, page, max));
    }

    public Single<List<RentaTor>> fromChallenge(long challengeId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        return getList(new SocialChallengeUpdatesRequest(challengeId, page, max));
    }

    /**
     * Uses mDetailApiResponseParser rather than mApiResponseParser. EmptyResultMapper comes last,
     * and the result type is a single RentaTor, not a list.
     */
    public Single<RentaTor> getByRemoteId(int remoteId) {
        // The int id widens to the long that RentaTorRequest takes, and the path becomes
        // update/<id>.
        return executeApiRequest(new RentaTorRequest(remoteId))
                .map(new ApiResponseMapper(mDetailApiResponseParser))
                .map(new ModelListMapper(mRentaTorMapper))
                .map(new EmptyResultMapper());
    }

    /**
     * Follows the same request, parse and map chain as getList, but with the user-compact parser
     * and mapper, so the list holds UserCompactModel items.
     */
    public Single<List<UserCompactModel>> getLikers(int remoteId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        return executeApiRequest(new RentaTorLikersRequest(remoteId, page, max))
                .map(new ApiResponseMapper(mUserCompactApiResponseParser))
                .map(new ModelListMapper(mUserCompactMapper));
    }

    /**
     * Sends {"like":1} and returns the response unparsed; unlike below sends {"like":0}.
     */
    public Single<ApiResponse> like(int remoteId) {
        return executeApiRequest(new RentaTorLikeRequest(remoteId, true));
    }

    public Single<ApiResponse> unlike(int remoteId) {
        return executeApiRequest(new RentaTorLikeRequest(remoteId, false));
    }
}
