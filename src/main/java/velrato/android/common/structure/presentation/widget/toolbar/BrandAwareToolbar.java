/*
 * Gives the toolbar the theme's primary colour as its background when construction leaves it
 * without one; every constructor ends in the three-argument one.
 */
package velrato.android.common.structure.presentation.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar that takes the brand (theme primary) colour as background unless the layout sets one.
 */
public class BrandAwareToolbar extends Toolbar {

    public BrandAwareToolbar(Context context) {
        this(context, null);
    }

    public BrandAwareToolbar(Context context, AttributeSet attrs) {
        // Passing toolbarStyle keeps the theme's default toolbar style, as the base Toolbar does.
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public BrandAwareToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A background from the layout or style is kept.
        if (getBackground() == null) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
                setBackgroundColor(value.data);
            }
        }
    }
}
