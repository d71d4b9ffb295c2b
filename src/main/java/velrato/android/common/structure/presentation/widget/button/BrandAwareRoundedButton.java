package velrato.android.common.structure.presentation.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.pro.exerk.R;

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
        // white on the brand colour; dark on the grey of the inactive style
        setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{ContextCompat.getColor(context, R.color.fg_text_primary), 0xFFFFFFFF}));
    }
}
