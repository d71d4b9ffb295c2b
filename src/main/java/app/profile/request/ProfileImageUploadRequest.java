/*
 * Supplies the path and a JSON body for a POST. The body has a single key, avatar_image, which
 * holds the base64 JPEG given to the constructor.
 */
package app.profile.request;

import app.api.request.JsonPostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST of the user's profile picture (a base64 JPEG) to the user's profile document.
 */
public final class ProfileImageUploadRequest extends JsonPostRequest {

    public final String base64Jpeg;

    public ProfileImageUploadRequest(String base64Jpeg) {
        this.base64Jpeg = base64Jpeg;
    }

    @Override
    public String getPath() {
        return "user/current/profile";
    }

    @Override
    public JSONObject getJsonRequestBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("avatar_image", base64Jpeg);
        } catch (JSONException e) {
            // The key is a non-null literal and the value is a String, so put has no reason to
            // fail here; any JSONException is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return body;
    }
}
