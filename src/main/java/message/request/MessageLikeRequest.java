/*
 * PUT request that likes or unlikes a message by sending {"like":1} or {"like":0} to
 * message/{id}/like.
 */
package message.request;

import app.data.common.ApiClientHelper;
import app.api.request.JsonPutRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageLikeRequest extends JsonPutRequest {

    public final int mRemoteMessageId;
    public final boolean mLike;

    public MessageLikeRequest(int remoteMessageId, boolean like) {
        mRemoteMessageId = remoteMessageId;
        mLike = like;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        JSONObject body = new JSONObject();
        try {
            // JSONObject.put declares JSONException; if it were thrown, the failure is logged and
            // an empty body is sent.
            body.put("like", mLike ? 1 : 0);
        } catch (JSONException e) {
            ApiClientHelper.logException(e);
        }
        return body;
    }

    @Override
    public String getPath() {
        return String.format(Locale.ENGLISH, "message/%s/like", mRemoteMessageId);
    }
}
