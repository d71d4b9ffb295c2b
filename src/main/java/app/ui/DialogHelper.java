package app.ui;

/**
 * Small call-site helpers: a string builder seeded with text, and the not-null check Kotlin puts
 * on an expression's value.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Returns {@code value}; throws if it is null, naming the expression that gave it. */
    public static <T> T withLabel(T value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return value;
    }
}
