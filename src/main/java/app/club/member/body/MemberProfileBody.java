package app.club.member.body;

import app.api2.OptionalJsonObject;
import app.data.common.ApiClientHelper;
import app.data.common.Gender;
import app.data.common.time.Timestamp;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

/**
 * API request with member data that is sent to the server.
 *
 * @param firstname    user firstname
 * @param lastname     user lastname
 * @param timestampEdit the timestamp of the update
 * @param email        e-mail address
 * @param gender       the member's gender
 * @param birthdate    the member's birthday
 * @param phone        phone number
 * @param mobile       mobile phone number
 * @param zip          post code
 * @param street       street name and number
 * @param streetExtra  optional street info
 * @param place        city
 * @param country      country
 * @param baOwner      bank account owner
 * @param baNumber     bank account number
 * @param baPlace      bank account place
 * @param baBicCode    bank account biccode
 * @param language     the member's language
 * @param profileImage profile image
 * @param isProMember  pro membership flag
 * @param proStart     start of the pro membership
 * @param proEnd       end of the pro membership
 */
public final class MemberProfileBody extends OptionalJsonObject {

    public MemberProfileBody(final String firstname,
                             final String lastname,
                             final Timestamp timestampEdit,
                             final String email,
                             final Gender gender,
                             final Date birthdate,
                             final String phone,
                             final String mobile,
                             final String zip,
                             final String street,
                             final String streetExtra,
                             final String place,
                             final String country,
                             final String baOwner,
                             final String baNumber,
                             final String baPlace,
                             final String baBicCode,
                             final String language,
                             final String profileImage,
                             final Boolean isProMember,
                             final Timestamp proStart,
                             final Timestamp proEnd) {
        super();
        try {
            putOptString("firstname", firstname);
            putOptString("lastname", lastname);
            // The edit time is sent in seconds; a null timestamp passes null instead.
            putOptLong("timestamp_edit", (timestampEdit != null ? Long.valueOf(timestampEdit.getSeconds())
                    : null));
            putOptString("email", email);
            // Gender is sent as its initial, and only when given.
            if (gender != null) {
                put("gender", gender.getInitial());
            }
            if (birthdate != null) {
                // A new formatter is built per call, since SimpleDateFormat is not thread-safe. It
                // uses the default time zone, so a date near midnight may fall on a different day.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
                        ApiClientHelper.getSupportedLocale());
                putOptString("birthday", dateFormat.format(birthdate));
            }
            putOptString("lang", language);
            putOptString("picture", profileImage);
            // The address, contact and bank fields use the AllowEmpty variant, unlike name, email,
            // language and picture above.
            putOptStringAllowEmpty("zip", zip);
            putOptStringAllowEmpty("street", street);
            putOptStringAllowEmpty("street_extra", streetExtra);
            putOptStringAllowEmpty("place", place);
            putOptStringAllowEmpty("country", country);
            putOptStringAllowEmpty("mobile", mobile);
            putOptStringAllowEmpty("phone", phone);
            putOptStringAllowEmpty("ba_owner", baOwner);
            putOptStringAllowEmpty("ba_number", baNumber);
            putOptStringAllowEmpty("ba_place", baPlace);
            putOptStringAllowEmpty("ba_bic_code", baBicCode);
            // putOpt leaves is_pro out when isProMember is null, so false is sent only when it is
            // given.
            putOpt("is_pro", isProMember);
            putOptTimestampAsSeconds("pro_start", proStart);
            putOptTimestampAsSeconds("pro_end", proEnd);
        } catch (final JSONException e) {
            // The checked JSONException is rethrown unchecked, so the constructor declares no
            // exception.
            throw sneakyThrow(e);
        }
    }

    public MemberProfileBody() {
        // All 22 arguments are null, so gender, birthday and is_pro are always left out.
        this(null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
