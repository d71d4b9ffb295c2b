/*
 * Builds the V1 POST that sends a ConnectMemberBody, whose payload is encrypted, to a club's
 * activate_user endpoint; the caller builds the body, and this request only supplies the path and
 * passes the body on unchanged.
 */
package app.club.member.request;

import org.json.JSONObject;

import app.network.request.ApiRequest;
import app.api.request.JsonPostRequest;
import app.club.member.body.ConnectMemberBody;

public final class ActivateMemberRequest extends JsonPostRequest {

    public final long clubId;
    public final ConnectMemberBody requestBody;

    public ActivateMemberRequest(final long clubId, final ConnectMemberBody requestBody) {
        super();
        this.clubId = clubId;
        this.requestBody = requestBody;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        return requestBody;
    }

    @Override
    public String getPath() {
        // The %s placeholder prints the boxed long in decimal, so clubId 42 gives
        // club/42/member/activate_user.
        String format = String.format("club/%s/member/activate_user", new Object[] { clubId });
        return format;
    }

    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
