/*
 * Reads and writes the user's privacy settings, with both requests going through the shared PATH
 * and the base service's executeApiRequest. get maps the raw response body through LoganSquare
 * into a wrapper and emits the settings held in it. put turns the model into a JSONObject body.
 * The class keeps no state between calls.
 */
package velrato.android.common.structure.domain.api.userprivacy.requester;

import com.bluelinelabs.logansquare.LoganSquare;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.request.GetRequest;
import app.api.request.JsonPutRequest;
import app.api.response.ApiResponse;
import app.api.service.ApiService;
import velrato.android.common.structure.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;
import velrato.android.common.structure.domain.api.userprivacy.response.UserPrivacyApiResponse;

import java.io.IOException;

import rx.Single;
import rx.functions.Func1;

/**
 * Loads and saves the current user's privacy settings (GET and PUT user/privacy).
 */
public class UserPrivacyRequester extends ApiService {

    /**
     * Relative path shared by the GET and PUT requests, so changing it moves both.
     */
    static final String PATH = "user/privacy";

    /** Emits the user's settings, or null when the answer holds none. */
    public Single<UserPrivacyJsonModel> get() {
        return executeApiRequest(new GetRequest() {
            @Override
            public String getPath() {
                return PATH;
            }
        }).map(new Func1<ApiResponse, UserPrivacyJsonModel>() {
            @Override
            public UserPrivacyJsonModel call(ApiResponse response) {
                try {
                    UserPrivacyApiResponse parsed = LoganSquare.parse(response.body, UserPrivacyApiResponse.class);
                    // A null parse result is emitted as a null item rather than dereferenced, so
                    // subscribers must handle null settings.
                    return parsed == null ? null : parsed.user_privacy_settings;
                } catch (IOException e) {
                    // The parse failure is rethrown unchecked inside the map function, so it
                    // reaches subscribers as an error of the Single rather than as a value.
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** Sends every field of the given settings. */
    public Single<ApiResponse> put(final UserPrivacyJsonModel privacy) {
        return executeApiRequest(new JsonPutRequest() {
            @Override
            public String getPath() {
                return PATH;
            }

            @Override
            public JSONObject getJsonRequestBody() {
                try {
                    // Serialises the model to a string with LoganSquare, then parses that string
                    // into the JSONObject the PUT request returns; a failure in either step is
                    // thrown from getJsonRequestBody as IllegalStateException.
                    return new JSONObject(LoganSquare.serialize(privacy));
                } catch (IOException | JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
