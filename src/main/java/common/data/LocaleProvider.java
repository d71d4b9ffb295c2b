package common.data;

import java.util.Locale;

/**
 * The locale numbers and texts are formatted in: the device's current default.
 */
public final class LocaleProvider {

    private LocaleProvider() {
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
