/*
 * Wraps club member endpoints as RxJava Single calls. Each method builds one request object from
 * the ids or body it is given and passes it to the inherited executeApiRequest. It returns that
 * Single only after checking that it is not null. executeMultipleRequests is separate: it chains
 * Singles that each emit a count and sums their results.
 */
package club.dalvomex.api;

import app.club.member.body.ConnectMemberBody;
import app.club.member.body.MemberProfileBody;
import app.club.member.request.ActivateMemberRequest;
import app.club.member.request.CreateMemberRequest;
import app.club.member.request.DeactivateMemberRequest;
import app.club.member.request.InviteCodeRequest;
import app.club.member.request.SendInviteEmailRequest;
import app.club.member.request.UpdateMemberRequest;

import app.api.service.ApiService;
import app.api.response.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import rx.Observable;
import rx.Single;

public final class ClubMembersApi extends ApiService {
    /**
     * Sends an ActivateMemberRequest built from the club id and body.
     * Intrinsics.checkNotNullParameter rejects a null body before any request object exists.
     */
    public final Single<ApiResponse> connectUser(long clubId, ConnectMemberBody connectMemberBody) {
        if (connectMemberBody == null) {
            Intrinsics.checkNotNullParameter(connectMemberBody, "requestBody");
            throw null;
        }
        Single<ApiResponse> response = executeApiRequest(new ActivateMemberRequest(clubId, connectMemberBody));
        // Fails at once if executeApiRequest returns null instead of a Single, so the value
        // returned here is never null.
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(ClubMe\u2026ost(clubId, requestBody))");
        return response;
    }

    public final Single<ApiResponse> getInviteKey(long clubId, long memberId) {
        Single<ApiResponse> response = executeApiRequest(new InviteCodeRequest(clubId, memberId));
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(ClubMe\u2026estGet(clubId, memberId))");
        return response;
    }

    /**
     * Sends a CreateMemberRequest that carries only the club id and the profile body. The body is
     * null-checked the same way as in connectUser.
     */
    public final Single<ApiResponse> post(long clubId, MemberProfileBody memberProfileBody) {
        if (memberProfileBody == null) {
            Intrinsics.checkNotNullParameter(memberProfileBody, "requestBody");
            throw null;
        }
        Single<ApiResponse> response = executeApiRequest(new CreateMemberRequest(clubId, memberProfileBody));
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(ClubMe\u2026ost(clubId, requestBody))");
        return response;
    }

    /**
     * Sends an UpdateMemberRequest. Unlike post, it carries memberId along with the club id and
     * body.
     */
    public final Single<ApiResponse> put(long clubId, long memberId, MemberProfileBody memberProfileBody) {
        if (memberProfileBody == null) {
            Intrinsics.checkNotNullParameter(memberProfileBody, "requestBody");
            throw null;
        }
        Single<ApiResponse> response = executeApiRequest(new UpdateMemberRequest(clubId, memberId, memberProfileBody));
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(ClubMe\u2026, memberId, requestBody))");
        return response;
    }

    public final Single<ApiResponse> sendInviteEmail(long clubId, long memberId) {
        Single<ApiResponse> response = executeApiRequest(new SendInviteEmailRequest(clubId, memberId));
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(request)");
        return response;
    }

    /**
     * Builds a DeactivateMemberRequest from both ids and sends no body.
     */
    public final Single<ApiResponse> unsubscribe(long clubId, long memberId) {
        Single<ApiResponse> response = executeApiRequest(new DeactivateMemberRequest(clubId, memberId));
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(ClubMe\u2026estPut(clubId, memberId))");
        return response;
    }

    /** Runs the calls one after another; emits the sum of their counts (0 for none). A failing call fails the batch. */
    public final Single<Number> executeMultipleRequests(List<? extends Single<? extends Number>> requests) {
        // concatMap subscribes to the next Single only after the previous one emits, so calls
        // never overlap. For counts 2, 3 and 0 the reduce runs 0, 2, 5, 5 and emits 5 as a Long
        // typed as Number.
        return Observable.from(requests).concatMap(request -> request.toObservable())
                .reduce(0L, (sum, count) -> sum + count.longValue()).<Number>map(sum -> sum).toSingle();
    }
}
