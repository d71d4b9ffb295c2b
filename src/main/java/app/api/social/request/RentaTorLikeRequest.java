/*
 * Builds the request that likes or unlikes one update, naming the update by id in the path and
 * sending the choice as a JSON body.
 */
package app.api.social.request;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.request.JsonPutRequest;
import app.data.common.ApiClientHelper;

public class RentaTorLikeRequest extends JsonPutRequest {

    public final int mRemoteRentaTorId;
    public final boolean mLike;

    public RentaTorLikeRequest(int remoteRentaTorId, boolean isLike) {
        mRemoteRentaTorId = remoteRentaTorId;
        mLike = isLike;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        JSONObject result = new JSONObject();

        try {
            // true becomes 1 and false becomes 0; if put throws, the error is only logged and {}
            // is returned.
            result.put("like", mLike ? 1 : 0);
        } catch (JSONException e) {
            ApiClientHelper.logException(e);
        }

        return result;
    }

    @Override
    public String getPath() {
        // For id 42 this gives update/42/like.
        return String.format(Locale.ENGLISH, "update/%s/like", mRemoteRentaTorId);
    }
}
