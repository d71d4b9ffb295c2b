/*
 * Reads the signed-in user's profile, membership and club flags from the shared settings, mostly
 * through prefs(). Ids and the auth type come from App.prefs getters instead. A missing string
 * reads as an empty string, a missing flag as false and a missing number as 0. Derived values such
 * as the name, age, maximum heart rate and the coach and manager roles are worked out again on
 * each call from the stored values. setMaxHeartRate is the only method that writes.
 */
package velrato.android.common.structure.domain;

import app.platform.common.core.domain.measurement.WeightConverter;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.android.common.App;
import app.core.unit.WeightUnit;
import app.data.common.DatabaseProvider;
import app.data.common.Gender;
import app.data.common.model.Length;
import app.data.common.model.LengthUnit;
import app.data.common.model.Weight;
import app.resources.ResourceRetriever;

/**
 * The signed-in user as stored in the settings file ("profile.*", "member.*", "primary_club.*").
 * Every call reads the stored value, so a new login is seen at once.
 */
public class UserDetails {
    public DateFormatter dateFormatter;
    public WeightConverter weightConverter;

    public Context context;
    public ResourceRetriever resourceRetriever;
    public DatabaseProvider databaseProvider;

    /**
     * ensureLoaded runs before every read, so no getter reads from a store that has not been
     * loaded.
     */
    private static SharedPreferences prefs() {
        App.prefs.ensureLoaded();
        return App.prefs.preferences;
    }

    public long getUserId() {
        return App.prefs.getUserId();
    }

    /**
     * A user id of 0 or below means nobody is signed in. isGuest is always the exact opposite.
     */
    public boolean isLoggedIn() {
        return getUserId() > 0L;
    }

    public boolean isGuest() {
        return !isLoggedIn();
    }

    /** The club the user works in now: the selected club, else the primary club. */
    public long getClubId() {
        return App.prefs.getActAsClubId();
    }

    public long getPrimaryClubId() {
        return App.prefs.getPrimaryClubId();
    }

    /**
     * Both hasClub and isClubUser test the current working club id, not the primary club id.
     */
    public boolean hasClub() {
        return getClubId() > 0L;
    }

    public boolean isClubUser() {
        return hasClub();
    }

    /**
     * This is the primary club's stored name, even when getClubId points to another selected club.
     */
    public String getClubName() {
        return prefs().getString("primary_club.name", "");
    }

    public String getClubMemberId() {
        return prefs().getString("member.club_dalvomex_id", "");
    }

    public String getExternalId() {
        return prefs().getString("member.external_member_id", "");
    }

    public String getName() {
        // Falls back to the user name when the full name is missing or empty. For example, a full
        // name "" and a user name "sam" give "sam".
        String fullName = prefs().getString("profile.fullname", null);
        return TextUtils.isEmpty(fullName) ? prefs().getString("profile.username", "") : fullName;
    }

    public String getFirstName() {
        return prefs().getString("profile.firstname", "");
    }

    public String getEmail() {
        return prefs().getString("profile.email", "");
    }

    public String getIcon() {
        return prefs().getString("profile.avatar", "");
    }

    public boolean hasAvatar() {
        return !TextUtils.isEmpty(getIcon());
    }

    /** Birth date, length and weight are all filled in. */
    public boolean hasPersonalDetails() {
        // All three checks must pass. The defaults for a missing value (length 0, weight 0.0) make
        // it false.
        return !TextUtils.isEmpty(prefs().getString("profile.birthdate", null))
                && getLength().value > 0 && getWeight().value > 0;
    }

    public boolean isFacebookUser() {
        // The comparison starts from the constant string, so a null auth type gives false instead
        // of throwing.
        return "authtype.facebook".equals(App.prefs.getAuthType());
    }

    public boolean isPro() {
        return prefs().getBoolean("profile.prouser", false);
    }

    public List<Long> getCoachClubIds() {
        return parseIds(prefs().getString("profile.coach_clubs", null));
    }

    /** Coach in the club the user works in now. */
    public boolean isCoach() {
        // For example, coach_clubs "3|7" with current club 7 gives true. Switching to club 3 keeps
        // it true, and switching to club 5 makes it false.
        return getCoachClubIds().contains(getClubId());
    }

    /** Coached by someone. */
    public boolean isClient() {
        return prefs().getBoolean("profile.has_coach", false);
    }

    public boolean isClubManager() {
        // Uses the same "|"-separated format as the coach clubs and is checked against the current
        // club, not the primary one.
        return parseIds(prefs().getString("profile.admin_clubs", null)).contains(getClubId());
    }

    /** Members whose club limits what they may post (no choice of audience). */
    public boolean isRestricted() {
        return prefs().getBoolean("member.restricted", false);
    }

    public boolean isCustomBranded() {
        return prefs().getBoolean("primary_club.custom_branded", false);
    }

    public boolean hasFreemiumTier() {
        // Any non-empty tier value counts, whatever it says.
        return !TextUtils.isEmpty(prefs().getString("primary_club.zalnenex_app_membership_tier", null));
    }

    public boolean isBodyCompositionEnabled() {
        return prefs().getBoolean("primary_club.body_composition_enabled", false);
    }

    /** Any value but the female initial, or none, counts as male. */
    public Gender getGender() {
        // When Gender.from returns null, MALE is used.
        Gender gender = Gender.from(prefs().getString("profile.gender", null));
        return gender == null ? Gender.MALE : gender;
    }

    public Length getLength() {
        // Only the inch unit's initial selects inches. Any other stored unit, or none, means
        // centimetres. The length itself is an int that is 0 when missing.
        LengthUnit unit = LengthUnit.INCH.getInitial().equals(prefs().getString("profile.length_unit", null))
                ? LengthUnit.INCH : LengthUnit.CM;
        return new Length(prefs().getInt("profile.length", 0), unit);
    }

    public Weight getWeight() {
        // The unit comes from App.prefs's metric setting, not from the profile. The stored number
        // is paired with that unit without conversion.
        WeightUnit unit = App.prefs.usesMetricWeight() ? WeightUnit.KG : WeightUnit.LBS;
        return new Weight(prefs().getFloat("profile.weight", 0f), unit);
    }

    /** Whole years since the stored birth date (yyyy-MM-dd); 0 when none is stored. */
    public int getAge() {
        String birthDate = prefs().getString("profile.birthdate", null);
        if (TextUtils.isEmpty(birthDate)) {
            return 0;
        }
        try {
            // Locale.ENGLISH keeps parsing independent of the device language. Text that does not
            // parse lands in the catch and gives 0.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birthDate);
            Calendar birth = Calendar.getInstance();
            birth.setTime(date);
            Calendar today = Calendar.getInstance();
            // Takes the difference in years, then subtracts one if the birthday has not come yet
            // this year. For example, born in August with today in March: the year difference is
            // reduced by one.
            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                    || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            // A birth date in the future gives a negative count, which is clamped to 0.
            return Math.max(age, 0);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The stored maximum, else 220 minus the age. */
    public int getMaxHeartRate() {
        int stored = prefs().getInt("profile.max_heart_rate", 0);
        // For example, nothing stored and age 30 give 190. A missing birth date makes the age 0,
        // which gives 220.
        return stored > 0 ? stored : 220 - getAge();
    }

    public void setMaxHeartRate(int maxHeartRate) {
        // apply saves to disk in the background, but the next read from the same preferences
        // already sees the new value.
        prefs().edit().putInt("profile.max_heart_rate", maxHeartRate).apply();
    }

    /** Ids stored "|"-separated; entries that are not numbers are skipped. */
    private static List<Long> parseIds(String value) {
        List<Long> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            // split takes a regular expression, so the pipe must be escaped. For example, "3| 7|x"
            // gives [3, 7]: trim handles the blank and "x" is skipped.
            for (String part : value.split("\\|")) {
                try {
                    ids.add(Long.parseLong(part.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // A null or empty input gives an empty list, so contains() is simply false.
        return ids;
    }
}
