package velrato.android.common.structure.data.validation;

import android.util.Patterns;

/**
 * Checks the form of an email address.
 */
public final class EmailValidator {

    private EmailValidator() {
    }

    public static boolean isValid(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
