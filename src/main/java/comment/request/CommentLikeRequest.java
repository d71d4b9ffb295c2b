/*
 * PUT request that likes or unlikes one comment, sending the flag in the body and the comment id
 * in the path.
 */
package comment.request;

import app.api.request.JsonPutRequest;
import app.data.common.ApiClientHelper;
import app.util.helper.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentLikeRequest extends JsonPutRequest {
    public final long remoteId;
    public final boolean like;

    public CommentLikeRequest(long remoteId, boolean like) {
        this.remoteId = remoteId;
        this.like = like;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The boolean is sent as an integer: true becomes 1 and false becomes 0.
            jsonObject.put("like", this.like ? 1 : 0);
        } catch (JSONException e) {
            ApiClientHelper.logException(e);
        }
        return jsonObject;
    }

    public final boolean getLike() {
        return this.like;
    }

    @Override
    public String getPath() {
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");
        Object[] args = { this.remoteId };
        // Passes the template and remoteId to DialogHelper.format with Locale.ENGLISH; for
        // remoteId 42 the %s slot takes 42.
        return DialogHelper.format(args, args.length, locale, "comment/%s/like", "java.lang.String.format(locale, format, *args)");
    }

    public final long getRemoteId() {
        return this.remoteId;
    }
}
