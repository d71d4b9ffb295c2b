/*
 * Fetches, searches, joins and leaves groups through the inherited executeApiRequest. Lists pass
 * through getList, which parses the response with mApiResponseParser and then maps the entries
 * with mGroupMapper. The detail call uses mDetailApiResponseParser on the same path and ends with
 * EmptyResultMapper. The four public fields start null and must be filled by GroupApiFactory or
 * GroupApiMembersInjector before any call, and getJoined and search read the club id from
 * mUserDetails each time they run.
 */
package group.api;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.api.request.GetRequest;
import app.api.response.ApiResponse;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.android.common.structure.data.result.EmptyResultMapper;
import velrato.android.common.structure.domain.UserDetails;
import group.request.GroupDetailRequest;
import group.request.GroupJoinRequest;
import group.request.GroupSearchRequest;
import group.request.JoinedGroupsRequest;
import app.group.api.GroupListRequest;
import app.club.groups.GroupMapper;
import app.club.groups.GroupModel;
import rx.Single;

import java.util.List;

public class GroupApi extends ApiService {

    public UserDetails mUserDetails;

    public GroupListRequest mApiResponseParser;

    /**
     * Written with its full package because the imported GroupDetailRequest from group.request is
     * a different class: it is the request that getByRemoteId sends.
     */
    public app.group.api.GroupDetailRequest mDetailApiResponseParser;

    public GroupMapper mGroupMapper;

    public GroupApi() {
        super();
    }

    @NonNull
    private Single<List<GroupModel>> getList(GetRequest request) {
        return executeApiRequest(request)
                .map(new ApiResponseMapper(mApiResponseParser))
                .map(new ModelListMapper(mGroupMapper));
    }

    /**
     * The int id widens to the long that GroupDetailRequest stores.
     */
    public Single<GroupModel> getByRemoteId(int remoteId) {
        return executeApiRequest(new GroupDetailRequest(remoteId))
                .map(new ApiResponseMapper(mDetailApiResponseParser))
                .map(new ModelListMapper(mGroupMapper))
                .map(new EmptyResultMapper());
    }

    public Single<List<GroupModel>> getJoined() {
        return getList(new JoinedGroupsRequest(mUserDetails.getClubId()));
    }

    /**
     * join and leave send the same request type and differ only in the flag, which
     * GroupJoinRequest writes as 1 or 0.
     */
    public Single<ApiResponse> join(int groupId) {
        return executeApiRequest(new GroupJoinRequest(groupId, true));
    }

    public Single<ApiResponse> leave(int groupId) {
        return executeApiRequest(new GroupJoinRequest(groupId, false));
    }

    /**
     * The IntRange bounds only inform lint, so a page or size below 1 still reaches
     * GroupSearchRequest, which raises it to 1.
     */
    public Single<List<GroupModel>> search(
            String query,
            @IntRange(from = 1) int page,
            @IntRange(from = 1) int maxResults) {

        long clubId = mUserDetails.getClubId();
        return getList(new GroupSearchRequest(query, page, maxResults, clubId));
    }
}
