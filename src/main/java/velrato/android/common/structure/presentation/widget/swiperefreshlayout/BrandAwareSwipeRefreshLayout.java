/*
 * Sets the refresh spinner's colour once, at construction, from the theme of the given context.
 */
package velrato.android.common.structure.presentation.widget.swiperefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout whose spinner takes the brand (theme primary) colour.
 */
public class BrandAwareSwipeRefreshLayout extends SwipeRefreshLayout {

    public BrandAwareSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public BrandAwareSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        // With true, resolveAttribute follows references to the final colour; when the theme lacks
        // colorPrimary, the default spinner colours stay.
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
            setColorSchemeColors(value.data);
        }
    }
}
