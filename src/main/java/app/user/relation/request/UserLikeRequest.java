package app.user.relation.request;

import app.data.common.ApiClientHelper;
import app.api.request.JsonPutRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for liking or unliking a user
 */
@SuppressWarnings("unused")
public class UserLikeRequest extends JsonPutRequest {

    public final int mRemoteUserId;
    public final boolean mLike;

    /**
     * @param remoteUserId ID of the user
     * @param like         True to like, false to unlike
     */
    public UserLikeRequest(int remoteUserId, boolean like) {
        super();
        mRemoteUserId = remoteUserId;
        mLike = like;
    }

    // JsonPutRequest
    @Override
    public JSONObject getJsonRequestBody() {
        JSONObject jsonBody = new JSONObject();
        try {
            // Sent as the number 1 or 0, not as a JSON boolean. Example: like false gives
            // {"like":0}.
            jsonBody.put("like", mLike ? 1 : 0);
        } catch (JSONException e) {
            // On failure, the error is logged and the body is still returned, possibly without
            // "like".
            ApiClientHelper.logException(e);
        }
        return jsonBody;
    }

    // GetRequest
    @Override()
    public String getPath() {
        // Example: id 42 gives "user/42/like". Like and unlike use the same path and differ only
        // in the body.
        return String.format(
                Locale.ENGLISH,
                "user/%s/like",
                        mRemoteUserId);
    }
}
