/*
 * Builds the JSON sign-up body from the credentials, the device's supported locale and time zone,
 * and a fixed origin value, so CreateUserRequest can send it.
 */
package app.user.body;

import app.data.common.ApiClientHelper;
import app.api2.OptionalJsonObject;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

/**
 * JSON body for creating a user.
 */
public class SignUpBody extends OptionalJsonObject {

    public SignUpBody(String email, String password, String ipAddress) {
        try {
            // Both the language and locale fields come from this one locale, so they stay
            // consistent with each other.
            Locale supportedLocale = ApiClientHelper.getSupportedLocale();

            put("email", email);
            put("password", password);
            put("lang", supportedLocale.getLanguage());
            put("locale", supportedLocale.toString());
            put("timezone", TimeZone.getDefault().getID());
            put("origin", "android");
            putOptString("ipaddress", ipAddress);

        } catch (JSONException e) {
            // A JSONException ends filling early, so fields after the failing put are absent while
            // the earlier ones stay.
            ApiClientHelper.logException(new Throwable(e.getCause()));
        }
    }
}
