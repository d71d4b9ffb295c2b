/*
 * Fetches a page of group members and turns the API reply into UserCompactModel lists. members
 * builds a GroupMembersRequest, and get runs it through the inherited executeApiRequest. It then
 * parses the response with mApiResponseParser and maps the models with mUserMapper.
 */
package app.group.members.usecase;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.api.request.GetRequest;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.club.usercompact.UserCompactRequest;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.group.members.request.GroupMembersRequest;

import rx.Observable;

import user.compact.UserCompactMapper;
import user.compact.UserCompactModel;

import java.util.List;

public class GroupMembersUseCase extends ApiService {

    /**
     * Set by GroupMembersUseCaseFactory or GroupMembersUseCaseMembersInjector, and read by get on
     * every request.
     */
    public UserCompactRequest mApiResponseParser;

    public UserCompactMapper mUserMapper;

    @NonNull
    private Observable<List<UserCompactModel>> get(GetRequest request) {

        return executeApiRequest(request).toObservable()
                .map(new ApiResponseMapper(mApiResponseParser))
                .map(new ModelListMapper(mUserMapper));
    }

    public Observable<List<UserCompactModel>> members(int groupId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        return get(new GroupMembersRequest(groupId, page, max));
    }
}
