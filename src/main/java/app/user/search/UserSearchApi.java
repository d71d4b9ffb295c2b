/*
 * Runs user searches against the API and turns each reply into a list of compact user models. The
 * fields are filled by injection before use: UserSearchMembersInjector or UserSearchApiFactory
 * sets the parser, the mapper and the inherited client.
 */
package app.user.search;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.api.request.GetRequest;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;
import velrato.android.common.structure.domain.UserDetails;
import app.club.usercompact.UserCompactRequest;
import app.user.search.request.UserSearchRequest;
import user.compact.UserCompactMapper;
import user.compact.UserCompactModel;

import java.util.List;

import rx.Single;

public class UserSearchApi extends ApiService {

    /**
     * Passed to ApiResponseMapper as the parser for search replies, so it must be set before get
     * runs.
     */
    public UserCompactRequest      mApiResponseParser;
    public UserDetails                       mUserDetails;
    public UserCompactMapper mUserMapper;

    @NonNull
    private Single<List<UserCompactModel>> get(GetRequest request) {
        return executeApiRequest(request)
                .map(new ApiResponseMapper<>(mApiResponseParser))
                .map(new ModelListMapper<>(mUserMapper));
    }

    /**
     * Out-of-range page or maxResults values are not rejected; UserSearchRequest raises any value
     * below 1 to 1.
     */
    public Single<List<UserCompactModel>> search(String query, @IntRange(from = 1) int page, @IntRange(from = 1) int maxResults) {
        return get(new UserSearchRequest(query, page, maxResults));
    }

}
