package app.user.relation.request;

import app.data.common.ApiClientHelper;
import app.api.request.JsonPutRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for following or unfollowing a user
 */
@SuppressWarnings("unused")
public class UserFollowRequest extends JsonPutRequest {

    public final int mRemoteUserId;
    public final boolean mFollow;

    /**
     * @param remoteUserId ID of the user
     * @param follow       True to follow, false to unfollow
     */
    public UserFollowRequest(int remoteUserId, boolean follow) {
        super();
        mRemoteUserId = remoteUserId;
        mFollow = follow;
    }

    // JsonPutRequest
    @Override
    public JSONObject getJsonRequestBody() {
        JSONObject jsonBody = new JSONObject();
        try {
            // Sent as the number 1 or 0, not as a JSON boolean. Example: follow true gives
            // {"follow":1}.
            jsonBody.put("follow", mFollow ? 1 : 0);
        } catch (JSONException e) {
            // On failure, the error is logged and the body is still returned, possibly without
            // "follow".
            ApiClientHelper.logException(e);
        }
        return jsonBody;
    }

    // GetRequest
    @Override()
    public String getPath() {
        // Example: id 42 gives "user/42/follow". Follow and unfollow use the same path and differ
        // only in the body.
        return String.format(
                Locale.ENGLISH,
                "user/%s/follow",
                        mRemoteUserId);
    }
}
