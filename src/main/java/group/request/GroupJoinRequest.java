/*
 * Sends a JSON PUT to "group/<id>/join" whose body marks either a join or a leave, so one class
 * serves both actions.
 */
package group.request;

import app.data.common.ApiClientHelper;
import app.api.request.JsonPutRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupJoinRequest extends JsonPutRequest {

    public final int mGroupRemoteId;
    public final boolean mJoin;

    public GroupJoinRequest(int groupId, boolean join) {
        mGroupRemoteId = groupId;
        mJoin = join;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        JSONObject json = new JSONObject();
        try {
            // true becomes 1 and false becomes 0, as in {"join":1}; if put throws, the error is
            // logged and an empty object is returned instead.
            json.put("join", mJoin ? 1 : 0);
        } catch (JSONException e) {
            ApiClientHelper.logException(e);
        }
        return json;
    }

    @Override
    public String getPath() {
        return String.format(Locale.ENGLISH, "group/%s/join", mGroupRemoteId);
    }
}
