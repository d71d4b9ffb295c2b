package util;

import java.util.Arrays;

/**
 * String formatting as Kotlin's {@code String.format(format, *args)} compiles it.
 */
public final class Strings {

    private Strings() {
    }

    /** Formats with the first {@code length} of {@code args}; {@code source} names the Kotlin call. */
    public static String format(Object[] args, int length, String format, String source) {
        return String.format(format, Arrays.copyOf(args, length));
    }
}
