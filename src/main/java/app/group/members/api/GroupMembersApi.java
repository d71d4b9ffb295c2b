/*
 * Retrofit declaration that fetches one page of a group's members from
 * v0/group/{group_id}/members. The trailing Continuation parameter makes this a Kotlin suspend
 * function as seen from Java, hence the Object return type.
 */
package app.group.members.api;

import velrato.android.common.structure.domain.api.groupmember.response.GroupMemberGetResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GroupMembersApi {
    @GET("v0/group/{group_id}/members")
    Object getGroupMembers(@Path(value = "group_id", encoded = true) int groupId, @Query(value = "max_results", encoded = true) int maxResults, @Query(value = "page", encoded = true) int page, Continuation<? super Response<GroupMemberGetResponse>> continuation);
}
