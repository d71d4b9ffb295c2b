package app.resources;

import android.graphics.drawable.Drawable;

/**
 * Reads the app's resources (strings, plurals, drawables) for classes that hold no Context.
 */
public interface ResourceRetriever {
    String getString(int resId);

    String getString(int resId, Object... formatArgs);

    /** Plural string for quantity, with formatArgs filled in. */
    String getPluralString(int resId, int quantity, Object... formatArgs);

    Drawable getDrawable(int resId);
}
