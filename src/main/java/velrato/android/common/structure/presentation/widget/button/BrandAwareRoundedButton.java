package velrato.android.common.structure.presentation.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import velrato.android.common.BaseApplication;

/**
 * Button with fully rounded ends in the brand (primary) colour; the tint can be changed later
 * for the active and inactive styles.
 */
public class BrandAwareRoundedButton extends AppCompatButton {

    public BrandAwareRoundedButton(Context context) {
        this(context, null);
    }

    public BrandAwareRoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        shape.setColor(0xFFFFFFFF);
        setBackground(shape);
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(BaseApplication.getPrimaryColor(context)));
        setTextColor(0xFFFFFFFF);
    }
}
