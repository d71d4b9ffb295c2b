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

import j1.w.c.Intrinsics;

import k2.i_2;

/**
 * Thin wrapper over the club member endpoints. Every method builds one request object and returns
 * the stream from executeApiRequest without changing it.
 */
public final class ClubMembersApi extends ApiService {
    public final i_2<ApiResponse> connectUser(long clubId, ConnectMemberBody connectMemberBody) {
        // A null body fails here, before any request is built or sent.
        if (connectMemberBody == null) {
            Intrinsics.throwParameterIsNullException("requestBody");
            // Never reached, because the call above always throws. It stops the branch from
            // falling through to the request.
            throw null;
        }
        // Connecting a user sends an ActivateMemberRequest, not a create. Creating a member goes
        // through post.
        i_2<ApiResponse> response = executeApiRequest(new ActivateMemberRequest(clubId, connectMemberBody));
        // Fails fast if the service hands back null, so callers never receive a null stream.
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(ClubMe\u2026ost(clubId, requestBody))");
        return response;
    }

    public final i_2<ApiResponse> getInviteKey(long clubId, long memberId) {
        i_2<ApiResponse> response = executeApiRequest(new InviteCodeRequest(clubId, memberId));
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(ClubMe\u2026estGet(clubId, memberId))");
        return response;
    }

    public final i_2<ApiResponse> post(long clubId, MemberProfileBody memberProfileBody) {
        if (memberProfileBody == null) {
            Intrinsics.throwParameterIsNullException("requestBody");
            throw null;
        }
        i_2<ApiResponse> response = executeApiRequest(new CreateMemberRequest(clubId, memberProfileBody));
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(ClubMe\u2026ost(clubId, requestBody))");
        return response;
    }

    public final i_2<ApiResponse> put(long clubId, long memberId, MemberProfileBody memberProfileBody) {
        if (memberProfileBody == null) {
            Intrinsics.throwParameterIsNullException("requestBody");
            throw null;
        }
        i_2<ApiResponse> response = executeApiRequest(new UpdateMemberRequest(clubId, memberId, memberProfileBody));
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(ClubMe\u2026, memberId, requestBody))");
        return response;
    }

    public final i_2<ApiResponse> sendInviteEmail(long clubId, long memberId) {
        i_2<ApiResponse> response = executeApiRequest(new SendInviteEmailRequest(clubId, memberId));
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(request)");
        return response;
    }

    /**
     * Unsubscribing sends a DeactivateMemberRequest for that member.
     */
    public final i_2<ApiResponse> unsubscribe(long clubId, long memberId) {
        i_2<ApiResponse> response = executeApiRequest(new DeactivateMemberRequest(clubId, memberId));
        Intrinsics.checkExpressionValueIsNotNull(response, "executeApiRequest(ClubMe\u2026estPut(clubId, memberId))");
        return response;
    }
}
