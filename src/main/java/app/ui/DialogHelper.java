package app.ui;

/**
 * A call-site helper: the not-null check Kotlin puts on an expression's value.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Returns {@code value}; throws if it is null, naming the expression that gave it. */
    public static <T> T withLabel(T value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return value;
    }
}
