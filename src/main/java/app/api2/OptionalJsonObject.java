package app.api2;

import app.data.common.time.Timestamp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON body that leaves out absent values: null values are skipped, and so are empty strings
 * unless {@link #putOptStringAllowEmpty} is used.
 */
public class OptionalJsonObject extends JSONObject {

    public void putOptInt(String name, Number value) throws JSONException {
        if (value != null) {
            put(name, value.intValue());
        }
    }

    public void putOptLong(String name, Number value) throws JSONException {
        if (value != null) {
            put(name, value.longValue());
        }
    }

    public void putOptFloat(String name, Number value) throws JSONException {
        if (value != null) {
            // As a Float object, so 1.1f is written as 1.1 and not widened to 1.100000023841858.
            put(name, (Object) Float.valueOf(value.floatValue()));
        }
    }

    public void putOptString(String name, String value) throws JSONException {
        if (value != null && !value.isEmpty()) {
            put(name, value);
        }
    }

    public void putOptStringAllowEmpty(String name, String value) throws JSONException {
        if (value != null) {
            put(name, value);
        }
    }

    public void putOptTimestampAsSeconds(String name, Timestamp timestamp) throws JSONException {
        if (timestamp != null) {
            put(name, timestamp.getSeconds());
        }
    }

    public void putOptTimestampAsMillis(String name, Timestamp timestamp) throws JSONException {
        if (timestamp != null) {
            put(name, timestamp.getMillis());
        }
    }
}
