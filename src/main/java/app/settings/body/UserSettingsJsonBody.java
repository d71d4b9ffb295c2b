/*
 * A JSONObject keyed by each NotificationType's toString and holding its Integer value. A null
 * settings leaves the object empty.
 */
package app.settings.body;

import app.data.common.ApiClientHelper;
import app.model.settings.NotificationSettings;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSettingsJsonBody extends JSONObject {

    public UserSettingsJsonBody(NotificationSettings settings) {
        if (settings == null) {
            return;
        }

        try {
            Map<NotificationSettings.NotificationType, Integer> values = settings.values;
            for (Map.Entry<NotificationSettings.NotificationType, Integer> value : values.entrySet()) {
                // Null values are skipped, so those types are absent rather than JSON null.
                if (value.getValue() != null) {
                    put(value.getKey().toString(), value.getValue());
                }
            }
        } catch (JSONException exception) {
            // Entries put before a failure stay in the object; only the exception's cause is
            // logged.
            ApiClientHelper.logException(new Throwable(exception.getCause()));
        }
    }
}
