/*
 * Builds UserModel objects in two ways and turns one back into a request. mapJsonList converts API
 * user records, deriving a display name, enum values, a clamped BodyWeight, an edit timestamp and
 * club memberships from raw fields. getCurrentUser rebuilds the signed-in user from shared
 * preferences plus the profileSettings object, using parseIntList for the pipe-separated club id
 * lists. toSummary copies the editable fields of a UserModel into a UserUpdateBody.
 */
package user.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.prefs.AppPrefs;
import app.club.member.ClubMember;
import app.data.common.Gender;
import app.data.common.JsonStringListConverter;
import app.data.common.model.Length;
import app.data.common.model.LengthUnit;
import app.data.common.time.Timestamp;
import app.data.common.model.Weight;
import app.core.unit.WeightUnit;
import velrato.android.common.structure.domain.UserDetails;
import app.user.body.UserUpdateBody;

import velrato.android.common.structure.domain.api.user.jsonmodel.UserClubMemberJsonModel;
import velrato.android.common.structure.domain.api.user.jsonmodel.UserJsonModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UserModelMapper extends JsonStringListConverter implements JsonStringListConverter.JsonListMapper<UserJsonModel, UserModel>, JsonStringListConverter.JsonRequestMapper<UserUpdateBody, UserModel> {
    public UserDetails userDetails;

    /**
     * Must be assigned before getCurrentUser is called, because that method reads gender, length
     * and weight from it.
     */
    public UserDetails profileSettings;
    @Override
    public List<UserModel> mapJsonList(List<UserJsonModel> userJsonModels) {
        List<UserModel> models = new ArrayList<>();

        // The output keeps the input order and size, with exactly one UserModel per JSON record.
        for (int i = 0; i < userJsonModels.size(); i++) {
            UserJsonModel userJsonModel = userJsonModels.get(i);

            // The display name is "First Last" only when both parts are non-empty: "Ann" and "Lee"
            // give "Ann Lee", while "Ann" with a missing last name keeps "-".
            String displayName = "-";
            if (!TextUtils.isEmpty(userJsonModel.firstname) && !TextUtils.isEmpty(userJsonModel.lastname)) {
                displayName = String.format(Locale.ENGLISH, "%s %s", userJsonModel.firstname, userJsonModel.lastname);
            }
            // Falls back to the username whenever no full name could be built.
            String shortName = displayName.equals("-") ? userJsonModel.username : displayName;

            // Only the exact female initial maps to FEMALE, and any other value, including null,
            // becomes MALE.
            Gender gender = Gender.FEMALE.getInitial().equals(userJsonModel.gender) ? Gender.FEMALE : Gender.MALE;

            // Units default the same way, so anything other than the inch or pound initial gives
            // CM or KG.
            LengthUnit lengthUnit = LengthUnit.INCH.getInitial().equals(userJsonModel.length_unit) ? LengthUnit.INCH : LengthUnit.CM;
            WeightUnit weightUnit = WeightUnit.LBS.getInitial().equals(userJsonModel.weight_unit) ? WeightUnit.LBS : WeightUnit.KG;

            // The cast to int drops any fractional part, so 180.7 becomes 180.
            Length length = new Length((int) userJsonModel.length, lengthUnit);
            // BodyWeight clamps the normalized weight to 20..800, so the model never reports a
            // value outside that range.
            BodyWeight weight = new BodyWeight(userJsonModel.id, userJsonModel.weight, weightUnit);
            // The API edit time is read as a count of seconds.
            Timestamp timestamp = new Timestamp(userJsonModel.timestamp_edit, TimeUnit.SECONDS);

            List<ClubMember> clubs = new ArrayList<>();

            // A missing membership array leaves clubs empty, and each entry becomes a ClubMember
            // carrying this user's id.
            if (userJsonModel.member_ids != null) {
                for (UserClubMemberJsonModel mem: userJsonModel.member_ids) {
                    clubs.add(new ClubMember(userJsonModel.id, mem.member_id, mem.club_id, mem.super_club_id, mem.external_member_id, mem.own_member_id));
                }
            }

            // Copies the metric names into an insertion-ordered set and drops duplicates, while
            // null gives an empty set.
            LinkedHashSet<String> selectedMetrics = userJsonModel.selected_meltato == null ? new LinkedHashSet<>() : new LinkedHashSet<>(userJsonModel.selected_meltato);

            // pro and activated are true only when the JSON value is exactly 1, and the UserModel
            // constructor turns null id lists into empty lists.
            models.add(new UserModel(
                userJsonModel.id,
                userJsonModel.email,
                userJsonModel.username,
                userJsonModel.username_url,
                shortName,
                displayName,
                userJsonModel.firstname,
                userJsonModel.lastname,
                gender,
                userJsonModel.user_avatar,
                userJsonModel.cover_photo,
                userJsonModel.birthday,
                userJsonModel.pro == 1,
                userJsonModel.activated == 1,
                userJsonModel.language,
                userJsonModel.content_language,
                length,
                weight,
                userJsonModel.club_ids,
                timestamp,
                userJsonModel.total_kcal,
                userJsonModel.total_min,
                userJsonModel.total_km,
                userJsonModel.fitness_points,
                userJsonModel.country,
                userJsonModel.city,
                userJsonModel.timezone,
                userJsonModel.coach_club_ids,
                userJsonModel.admin_club_ids,
                userJsonModel.employee_club_ids,
                selectedMetrics,
                userJsonModel.has_coach,
                userJsonModel.nr_likes,
                userJsonModel.nr_followers,
                userJsonModel.nr_following,
                clubs
            ));
        }
        return models;
    }

    // Parses a pipe-separated list of integers, skipping entries that are not numbers
    @NonNull
    public final List<Integer> parseIntList(String value) {
        // For example, "3|x|7" gives [3, 7], null or "" gives an empty list, and spaces around a
        // number make that entry fail to parse so it is skipped.
        List<Integer> result = new ArrayList<>();

        if (!TextUtils.isEmpty(value)) {
            // split takes a regex, so the pipe must be escaped, and split itself removes trailing
            // empty entries.
            String[] strings = value.split("\\|");
            for (String str : strings){
                try {
                    result.add(Integer.parseInt(str));
                } catch (NumberFormatException e) {}
            }
        }
        return result;
    }

    public UserModel getCurrentUser() {

        Gender gender = profileSettings.getGender();

        Length length = profileSettings.getLength();
        Weight weight = profileSettings.getWeight();
        // A missing last-modified preference gives Timestamp.of(0).
        Timestamp timestamp = Timestamp.of(AppPrefs.preferences.getLong("profile.lastmodified", 0));
        List<Integer> clubs = parseIntList(AppPrefs.preferences.getString("profile.clubs", null));
        List<Integer> coachclubs = parseIntList(AppPrefs.preferences.getString("profile.coach_clubs", null));
        List<Integer> adminclubs = parseIntList(AppPrefs.preferences.getString("profile.admin_clubs", null));
        List<Integer> employeeClubs = parseIntList(AppPrefs.preferences.getString("profile.employee_clubs", null));

        // Metrics are stored comma-separated, so "steps,kcal,steps" becomes the ordered set
        // [steps, kcal].
        String selected_metrics = AppPrefs.preferences.getString("profile.selected_metrics_array", "");
        LinkedHashSet<String> selectedMetrics = TextUtils.isEmpty(selected_metrics) ? new LinkedHashSet<>() : new LinkedHashSet<>(Arrays.asList(selected_metrics.split(",")));

        // The returned model's clubs list is always empty, and only the id lists are restored.
        List<ClubMember> members = new ArrayList<>();

        // The username preference fills both the username and shortName slots, and fullName comes
        // from its own preference rather than being built from first and last name as in
        // mapJsonList.
        return new UserModel(AppPrefs.getUserId(), AppPrefs.getValue("profile.email"),
            AppPrefs.preferences.getString("profile.username", null),
            AppPrefs.preferences.getString("profile.username_url", null),
            AppPrefs.preferences.getString("profile.username", null),
            AppPrefs.preferences.getString("profile.fullname", null),
            AppPrefs.preferences.getString("profile.firstname", null),
            AppPrefs.preferences.getString("profile.lastname", null),
            gender,
            AppPrefs.preferences.getString("profile.avatar", null),
            AppPrefs.preferences.getString("profile.coverimg", null),
            AppPrefs.preferences.getString("profile.birthdate", null),
            AppPrefs.preferences.getBoolean("profile.prouser", false),
            AppPrefs.preferences.getBoolean("profile.activated", false),
            AppPrefs.preferences.getString("profile.language", null),
            AppPrefs.preferences.getString("profile.content_lang", null),
            length,
            weight,
            clubs,
            timestamp,
            AppPrefs.preferences.getLong("profile.total_kcal", 0),
            AppPrefs.preferences.getLong("profile.total_min", 0),
            AppPrefs.preferences.getLong("profile.total_km", 0),
            AppPrefs.preferences.getLong("profile.fitnesspoints", 0),
            AppPrefs.preferences.getString("profile.country", null),
            AppPrefs.preferences.getString("profile.city", null),
            AppPrefs.preferences.getString("profile.timezone", null),
            coachclubs,
            adminclubs,
            employeeClubs,
            selectedMetrics,
            AppPrefs.getValue("profile.has_coach", false),
            AppPrefs.preferences.getLong("profile.nr_likes", 0),
            AppPrefs.preferences.getLong("profile.nr_followers", 0),
            AppPrefs.preferences.getLong("profile.nr_following", 0),
            members);
    }

    /**
     * Requires weight and length to be non-null, since it reads their units, and it passes the
     * edit timestamp as it is, which only the UserModel setters refresh.
     */
    public UserUpdateBody toSummary(UserModel userModel) {
        return new UserUpdateBody(
            userModel.gender,
            userModel.birthday,
            userModel.getWeightUnit(),
            userModel.length.unit,
            userModel.selectedMetrics,
            userModel.language,
            userModel.contentLanguage,
            userModel.avatar,
            userModel.firstName,
            userModel.lastName,
            userModel.username,
            userModel.email,
            userModel.timestampEdit);
    }
}
