package support.base.util.core.checks;

public final class Preconditions {

    /** Returns the value, or throws NullPointerException with the given message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        return dagger.internal.Preconditions.checkNotNull(value, message);
    }
}
