/*
 * Builds the JSON body that UserRepositoryImpl sends for profile updates. The edit time, units,
 * gender, birthday, avatar and selected items are put unconditionally. Name, username and email
 * are added only when they hold a real value, and the two language fields go through putOptString.
 */
package app.user.body;

import android.text.TextUtils;

import app.data.common.Gender;
import app.data.common.model.LengthUnit;
import app.data.common.time.Timestamp;
import app.core.unit.WeightUnit;
import app.api2.OptionalJsonObject;

import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;

public class UserUpdateBody extends OptionalJsonObject {

    public UserUpdateBody(Gender gender, String birthday, WeightUnit weightUnit,
                          LengthUnit lengthUnit, LinkedHashSet<String> selectedMeltaTo, String language,
                          String contentLanguage, String avatar, String firstName, String lastName, String username,
                          String email, Timestamp timestampEdit) {
        try {
            // A null or empty birthday is sent as the empty string rather than being left out.
            if (TextUtils.isEmpty(birthday)) {
                birthday = "";
            }

            put("timestamp_edit", timestampEdit.getSeconds());
            put("length_unit", lengthUnit.getInitial());
            put("weight_unit", weightUnit.getInitial());
            put("gender", gender.getInitial());
            put("birthday", birthday);
            put("user_avatar", avatar);

            if (isNotEmptyPlaceholderString(firstName)) {
                put("firstname", firstName);
            }

            if (isNotEmptyPlaceholderString(lastName)) {
                put("lastname", lastName);
            }

            if (isNotEmptyPlaceholderString(username)) {
                put("username", username);
            }

            if (isNotEmptyPlaceholderString(email)) {
                put("email", email);
            }

            putOptString("language", language);

            putOptString("content_language", contentLanguage);

            // The set's insertion order becomes the array order, e.g. {"a","b"} becomes ["a","b"].
            put("selected_meltato", new JSONArray(selectedMeltaTo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats null, "" and the single dash "-" as no value, e.g. "-" gives false, so a dash
     * placeholder is left out of the body.
     */
    private boolean isNotEmptyPlaceholderString(String input) {
        return !(TextUtils.isEmpty(input) || input.equals("-"));
    }
}
