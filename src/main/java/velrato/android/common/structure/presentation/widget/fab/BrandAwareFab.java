package velrato.android.common.structure.presentation.widget.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import velrato.android.common.BaseApplication;

/**
 * Floating action button in the brand (primary) colour with a white icon.
 */
public class BrandAwareFab extends FloatingActionButton {

    public BrandAwareFab(Context context) {
        this(context, null);
    }

    public BrandAwareFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundTintList(ColorStateList.valueOf(BaseApplication.getPrimaryColor(context)));
        setImageTintList(ColorStateList.valueOf(0xFFFFFFFF));
    }

    /** The colour of the button at rest (a club's accent colour, for instance). */
    public void setColorNormal(int color) {
        setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** The pressed look is the ripple drawn over the normal colour. */
    public void setColorPressed(int color) {
        setRippleColor(color);
    }

    public void setColorRipple(int color) {
        setRippleColor(color);
    }
}
