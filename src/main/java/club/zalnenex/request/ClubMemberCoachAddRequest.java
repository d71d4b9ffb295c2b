/*
 * Describes a V1 PUT to the club/member/coaches path, with clubId and memberId in the path and the
 * coach named by member id in the JSON body. ClubMemberCoachesRequest uses the same path template
 * for its GET.
 */
package club.zalnenex.request;

import app.network.request.ApiRequest;
import app.api.request.JsonPutRequest;

import org.json.JSONObject;

import app.util.helper.DialogHelper;

public final class ClubMemberCoachAddRequest extends JsonPutRequest {
    public final long clubId;
    public final long coachMemberId;
    public final long memberId;

    public ClubMemberCoachAddRequest(long clubId, long memberId, long coachMemberId) {
        this.clubId = clubId;
        this.memberId = memberId;
        this.coachMemberId = coachMemberId;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        // JSONObject.put declares the checked JSONException. The catch passes any throwable on
        // through rethrow without wrapping it.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("coach_member_id", this.coachMemberId);
            return jsonObject;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getPath() {
        Object[] args = {Long.valueOf(this.clubId), Long.valueOf(this.memberId)};
        return DialogHelper.format(args, args.length, "club/%s/member/%s/coaches", "java.lang.String.format(format, *args)");
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws the original throwable unchanged. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
