/*
 * Builds the V1 POST that creates a club member from a MemberProfileBody; the caller's body object
 * is returned directly as the JSON payload, and the path gets one fixed query flag.
 */
package app.club.member.request;

import android.net.Uri;

import java.util.Arrays;

import org.json.JSONObject;

import app.network.request.ApiRequest;
import app.api.request.JsonPostRequest;
import app.club.member.body.MemberProfileBody;

public final class CreateMemberRequest extends JsonPostRequest {

    public final long clubId;
    public final MemberProfileBody requestBody;

    public CreateMemberRequest(final long clubId, final MemberProfileBody requestBody) {
        super();
        this.clubId = clubId;
        this.requestBody = requestBody;
    }

    public final long getClubId() {
        return clubId;
    }

    public final MemberProfileBody getRequestBody() {
        return requestBody;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        return requestBody;
    }

    @Override
    public String getPath() {
        String format = String.format("club/%s/member", Arrays.copyOf(new Object[] { clubId }, 1));
        Uri.Builder buildUpon = Uri.parse(format).buildUpon();
        // Uri.Builder appends the flag after the path, so clubId 7 yields
        // club/7/member?create_inactive_user=1; this is the only query parameter set here.
        buildUpon.appendQueryParameter("create_inactive_user", "1");
        String uri = buildUpon.toString();

        return uri;
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
