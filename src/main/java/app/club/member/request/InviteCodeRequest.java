/*
 * Builds the V1 GET for a member's invite code by extending the club/{clubId}/member/{memberId}
 * path with the segments invite and code through Uri.Builder.
 */
package app.club.member.request;

import android.net.Uri;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;

public final class InviteCodeRequest extends GetRequest {

    public final long clubId;
    public final long memberId;

    public InviteCodeRequest(final long clubId, final long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    public final long getClubId() {
        return clubId;
    }

    public final long getMemberId() {
        return memberId;
    }

    @Override
    public String getPath() {
        String format = String.format("club/%s/member/%s",
                new Object[] { Long.valueOf(clubId), Long.valueOf(memberId) });
        // Each appendPath call adds one encoded segment, so clubId 3 and memberId 5 give
        // club/3/member/5/invite/code.
        String uri = Uri.parse(format).buildUpon().appendPath("invite").appendPath("code").build().toString();

        return uri;
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
