/*
 * Describes a V1 DELETE of one coach link, addressed entirely through the path. Club id, member id
 * and coach member id fill its three placeholders in that order, and no body is built here.
 */
package club.zalnenex.request;

import app.network.request.ApiRequest;
import app.api.request.DeleteRequest;

import app.util.helper.DialogHelper;

public final class ClubMemberCoachRemoveRequest extends DeleteRequest {
    public final long coachMemberId;
    public final long memberClubId;
    public final long memberId;

    public ClubMemberCoachRemoveRequest(long memberClubId, long memberId, long coachMemberId) {
        this.memberClubId = memberClubId;
        this.memberId = memberId;
        this.coachMemberId = coachMemberId;
    }

    /**
     * Only memberId has a getter; the other two ids are read through the public fields.
     */
    public final long getMemberId() {
        return this.memberId;
    }

    @Override
    public String getPath() {
        Object[] args = {Long.valueOf(this.memberClubId), Long.valueOf(this.memberId), Long.valueOf(this.coachMemberId)};
        return DialogHelper.format(args, args.length, "club/%s/member/%s/coaches/%s", "java.lang.String.format(format, *args)");
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
