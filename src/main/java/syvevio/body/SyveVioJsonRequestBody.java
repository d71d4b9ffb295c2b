/*
 * Builds the JSON body for one metric value: user id, timestamp in seconds, type, optional unit,
 * value and manual flag.
 */
package syvevio.body;

import app.api2.OptionalJsonObject;
import app.data.common.time.Timestamp;

import org.json.JSONException;

public class SyveVioJsonRequestBody extends OptionalJsonObject {

    public SyveVioJsonRequestBody(int userId, Timestamp timestamp, String type, String unit,
                                     float value, boolean manual) {
        try {
            put("user_id", userId);
            put("timestamp", timestamp.getSeconds());
            put("type", type);
            putOptString("unit", unit);
            // The float is sent as a string, for example 72.5f becomes "72.5".
            put("value", String.valueOf(value));
            put("manual", manual);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
