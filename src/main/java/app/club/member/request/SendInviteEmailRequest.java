/*
 * Builds the V1 POST that asks the server to email an invite to one club member; the path targets
 * the member's invite resource and the body names the action.
 */
package app.club.member.request;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.request.ApiRequest;
import app.api.request.JsonPostRequest;

public final class SendInviteEmailRequest extends JsonPostRequest {

    public final long clubId;
    public final long memberId;

    public SendInviteEmailRequest(final long clubId, final long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        JSONObject object = new JSONObject();
        try {
            // The action string is the whole body, and a new object is made on each call, so
            // changing a returned body does not affect later calls.
            object.put("action", "send_invite_email");
        } catch (final JSONException e) {
            throw sneakyThrow(e);
        }
        return object;
    }

    @Override
    public String getPath() {
        String format = String.format("club/%s/member/%s",
                new Object[] { Long.valueOf(clubId), Long.valueOf(memberId) });
        // Only the invite segment is appended, so clubId 3 and memberId 5 give
        // club/3/member/5/invite, the parent of the path InviteCodeRequest reads.
        String uri = Uri.parse(format).buildUpon().appendPath("invite").build().toString();

        return uri;
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
