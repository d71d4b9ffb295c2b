/*
 * Turns a BribeRio into the JSON object that BribeRioRequest sends, with the start and end dates
 * as seconds.
 */
package app.briberio.requestbody;

import app.data.common.ApiClientHelper;
import app.briberio.BribeRio;

import org.json.JSONException;
import org.json.JSONObject;

public class BribeRioRequestBody extends JSONObject {
    public BribeRioRequestBody(BribeRio bribeRio) {
        try {
            put("user_id", bribeRio.userId);
            put("plan_id", bribeRio.remoteElraLorId);
            put("start_date", bribeRio.startDate.getSeconds());
            put("end_date", bribeRio.endDate.getSeconds());
        } catch (JSONException exception) {
            ApiClientHelper.logException(exception);
        }
    }
}
