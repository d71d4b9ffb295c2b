package support.common.base.internal.check;

import dagger.internal.Preconditions;

public final class NullChecks {

    /** Returns the value, or throws NullPointerException with the given message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
