/*
 * Describes a V1 GET on the same club/member/coaches path that ClubMemberCoachAddRequest PUTs to.
 * Both ids are fixed at construction and exposed through getters.
 */
package club.zalnenex.request;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;

import app.util.helper.DialogHelper;

public final class ClubMemberCoachesRequest extends GetRequest {
    public final long clubId;
    public final long memberId;

    public ClubMemberCoachesRequest(long clubId, long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    public final long getClubId() {
        return this.clubId;
    }

    public final long getMemberId() {
        return this.memberId;
    }

    @Override
    public String getPath() {
        // clubId comes first in args to match the first placeholder in the template, and memberId
        // fills the second.
        Object[] args = {Long.valueOf(this.clubId), Long.valueOf(this.memberId)};
        return DialogHelper.format(args, args.length, "club/%s/member/%s/coaches", "java.lang.String.format(format, *args)");
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
