package velrato.android.common.structure.presentation.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.resources.ResourceRetriever;

/**
 * ResourceRetriever over a Context (normally the application context).
 */
public class ResourceRetrieverImpl implements ResourceRetriever {
    public final Context context;

    public ResourceRetrieverImpl(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    @Override
    public String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /**
     * A plurals id takes the first argument as its quantity; any other id is a format string.
     */
    public String getFormattedString(int resId, Object... formatArgs) {
        Resources resources = getResources();
        if ("plurals".equals(resources.getResourceTypeName(resId)) && formatArgs.length > 0
                && formatArgs[0] instanceof Number) {
            return resources.getQuantityString(resId, ((Number) formatArgs[0]).intValue(), formatArgs);
        }
        return resources.getString(resId, formatArgs);
    }

    public String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** Plural string for count, with count itself as the format argument. */
    public String getStringForCount(int resId, int count) {
        return getResources().getQuantityString(resId, count, count);
    }

    @Override
    public String getPluralString(int resId, int quantity, Object... formatArgs) {
        return getResources().getQuantityString(resId, quantity, formatArgs);
    }

    public boolean getBoolean(int resId) {
        return getResources().getBoolean(resId);
    }

    public boolean getBooleanResource(int resId) {
        return getBoolean(resId);
    }

    @Override
    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
