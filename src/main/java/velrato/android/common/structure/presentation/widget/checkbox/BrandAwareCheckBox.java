/*
 * Tints the check box's button from the theme: the checked state takes colorPrimary and every
 * other state takes colorControlNormal.
 */
package velrato.android.common.structure.presentation.widget.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

/**
 * Check box whose box is tinted in the brand (theme primary) colour when checked.
 */
public class BrandAwareCheckBox extends AppCompatCheckBox {

    public BrandAwareCheckBox(Context context) {
        this(context, null);
    }

    public BrandAwareCheckBox(Context context, AttributeSet attrs) {
        // Uses the appcompat checkbox style attribute as the default style.
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    public BrandAwareCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue primary = new TypedValue();
        TypedValue normal = new TypedValue();
        // If either attribute is missing from the theme, no tint is set and the default look
        // stays.
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true)
                && context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorControlNormal, normal, true)) {
            // Order matters: the checked entry must come first, because the empty state set
            // matches every state.
            int[][] states = {{android.R.attr.state_checked}, {}};
            // When the attribute resolves to a resource, that resource's colour is loaded;
            // otherwise data holds the colour itself.
            int unchecked = normal.resourceId != 0 ? context.getResources().getColor(normal.resourceId, context.getTheme()) : normal.data;
            CompoundButtonCompat.setButtonTintList(this, new ColorStateList(states, new int[]{primary.data, unchecked}));
        }
    }
}
