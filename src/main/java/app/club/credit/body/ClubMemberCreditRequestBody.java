/*
 * Builds the JSON body for writing one club member's credit. The constructor puts every field into
 * this OptionalJsonObject, so the object is complete once constructed. ClubMemberCreditBodyRequest
 * carries it and reads memberRemoteId back to build its URL.
 */
package app.club.credit.body;

import app.api2.OptionalJsonObject;
import app.util.date.DateFormatStyle;
import app.data.common.time.Timestamp;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

public final class ClubMemberCreditRequestBody extends OptionalJsonObject {

    /**
     * Kept as a field, apart from the JSON keys, so the request can put the member id into its
     * path.
     */
    public final long memberRemoteId;

    public ClubMemberCreditRequestBody(long memberRemoteId,
                                       String serviceType,
                                       int amount,
                                       String comment, Timestamp validUntil) {
        if (serviceType == null) {
            Intrinsics.checkNotNullParameter(serviceType, "serviceType");
            throw null;
        }

        this.memberRemoteId = memberRemoteId;

        try {
            put("member_id", memberRemoteId);
            put("service_type", serviceType);
            put("credit_amount", amount);
            // The "notes" key is always sent. When comment is null or blank, the value is
            // an empty string.
            if (comment != null && !StringsKt.isBlank(comment)) {
                put("notes", comment);
            } else {
                put("notes", "");
            }
            // A new random UUID is drawn on each construction, so two bodies built from identical
            // arguments still differ in client_id.
            put("client_id", UUID.randomUUID().toString());
            if (validUntil != null) {
                DateFormatStyle dateFormat = DateFormatStyle._1970_01_01_HYPHENATED;
                Locale locale = Locale.ENGLISH;
                // The millis are formatted in the default time zone, so the sent date can shift
                // with the device's zone. The English locale keeps the output independent of the
                // device's language.
                String validUntilFormatted = new SimpleDateFormat(dateFormat.getFormat(), locale)
                        .format(Long.valueOf(validUntil.getMillis()));
                put("valid_until", validUntilFormatted);
            }
        } catch (Throwable throwable) {
            // Any failure from put is rethrown unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    public final long getMemberRemoteId() {
        return memberRemoteId;
    }

    // Passes checked exceptions from put(...) on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets the caller write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
