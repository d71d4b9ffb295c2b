package app.util.helper;

import java.util.Arrays;
import java.util.Locale;

/**
 * String formatting as Kotlin's {@code String.format(format, *args)} compiles it; the last argument
 * names the call for the null check.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static String format(Object[] args, int count, String format, String call) {
        return checked(String.format(format, Arrays.copyOf(args, count)), call);
    }

    public static String format(Object[] args, int count, Locale locale, String format, String call) {
        return checked(String.format(locale, format, Arrays.copyOf(args, count)), call);
    }

    private static String checked(String value, String call) {
        if (value == null) {
            throw new NullPointerException(call + " must not be null");
        }
        return value;
    }
}
