package support.common.base.internal.check;

public final class NullChecks {

    /** Returns the value, or throws NullPointerException with the given message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
