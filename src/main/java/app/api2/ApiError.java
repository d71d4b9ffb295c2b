/*
 * Maps the error type strings the platform returns to enum constants, each paired with a string
 * resource for its message. Several types share one message; for example, all four password errors
 * show the login error text. The Companion turns a list of type strings into the matching
 * constants.
 */
package app.api2;

import java.util.ArrayList;
import java.util.List;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * Error types the platform gives when an account is created or connected to a club member, with
 * the message shown for each.
 */
public enum ApiError {
    MEMBERS_IDENTIFIER_REQUIRED("members_identifier_required", R.string.custom_id_error_empty),
    MEMBER_INDENTIFIER_INVALID("member_identifier_invalid", R.string.custom_id_error_empty),
    EMAIL_INVALID("email_invalid", R.string.email_invalid),
    EMAIL_TOO_SHORT("email_too_short", R.string.email_invalid),
    EMAIL_TOO_LONG("email_too_long", R.string.email_invalid),
    EMAIL_REQUIRED("email_required", R.string.email_invalid),
    PASSWORD_INVALID_CHARS("password_invalid_chars", R.string.signuplogin_login_error_message),
    PASSWORD_TOO_LONG("password_too_long", R.string.signuplogin_login_error_message),
    PASSWORD_TOO_SHORT("password_too_short", R.string.signuplogin_login_error_message),
    PASSWORD_REQUIRED("password_required", R.string.signuplogin_login_error_message),
    EMAIL_IN_USE_CONNECT("email_in_use_connect_allowed", R.string.signup_already_email_exists),
    EMAIL_IN_USE("email_in_use", R.string.signup_already_email_exists),
    MEMBER_HAS_USER("member_has_user", R.string.signup_already_email_exists),
    UNEXPECTED("unexpected", R.string.error_something_wrong_try_again);

    /**
     * A shared static instance, so callers reach the lookup as
     * ApiError.Companion.getListOfApiErrors(...), in the way Kotlin code reaches a companion
     * object.
     */
    public static final Companion Companion = new Companion();

    public final String type;
    public final int messageId;

    ApiError(String type, int messageId) {
        this.type = type;
        this.messageId = messageId;
    }

    public int getMessageId() {
        return messageId;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The known errors among the given types, in their order; unknown types are left out. */
        public List<ApiError> getListOfApiErrors(List<String> types) {
            List<ApiError> errors = new ArrayList<>();
            for (String type : types) {
                for (ApiError error : values()) {
                    // Matching ignores case, so "EMAIL_INVALID" finds EMAIL_INVALID, and a null
                    // type matches nothing. A type listed twice yields its error twice:
                    // ["email_required", "x", "email_required"] gives [EMAIL_REQUIRED,
                    // EMAIL_REQUIRED].
                    if (error.type.equalsIgnoreCase(type)) {
                        errors.add(error);
                    }
                }
            }
            return errors;
        }
    }
}
