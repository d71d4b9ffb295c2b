/*
 * Fetches one page of the following list for the user held in the injected UserDetails.
 * getFollowings builds a FollowingRequest from that user's id. get runs the request and maps the
 * response through ApiResponseMapper with the injected parser, then through ModelListMapper with
 * the user mapper, into a list of compact user models.
 */
package following.api;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.api.request.GetRequest;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;

import following.request.FollowingRequest;

import java.util.List;

import rx.Single;

import velrato.android.common.structure.domain.UserDetails;

import user.compact.UserCompactMapper;
import user.compact.UserCompactModel;

import app.club.usercompact.UserCompactRequest;

public class FollowingsApi extends ApiService {
    public UserCompactRequest mApiResponseParser;
    public UserDetails mUserDetails;
    public UserCompactMapper mUserMapper;

    @NonNull
    private Single<List<UserCompactModel>> get(GetRequest getRequest) {
        return executeApiRequest(getRequest).map(new ApiResponseMapper(this.mApiResponseParser)).map(new ModelListMapper(this.mUserMapper));
    }

    /**
     * mUserDetails must be set before this is called, because its user id is read on every call.
     * FollowingRequest raises page and max values below 1 to 1.
     */
    public Single<List<UserCompactModel>> getFollowings(@IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        return get(new FollowingRequest(this.mUserDetails.getUserId(), page, max));
    }
}
