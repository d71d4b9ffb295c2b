/*
 * Builds the V1 PUT that deactivates one club member by sending a body whose only field sets
 * active to 0, addressed to club/{clubId}/member/{memberId}.
 */
package app.club.member.request;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.request.ApiRequest;
import app.api.request.JsonPutRequest;

public final class DeactivateMemberRequest extends JsonPutRequest {

    public final long clubId;
    public final long memberId;

    public DeactivateMemberRequest(final long clubId, final long memberId) {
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
    public JSONObject getJsonRequestBody() {
        JSONObject object = new JSONObject();
        try {
            // A new JSONObject is built on each call, so every call to getJsonRequestBody returns
            // an independent body.
            object.put("active", 0);
        } catch (final JSONException e) {
            throw sneakyThrow(e);
        }
        return object;
    }

    @Override
    public String getPath() {
        String format = String.format("club/%s/member/%s", new Object[] { clubId, memberId });
        return format;
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object propagates as it is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
