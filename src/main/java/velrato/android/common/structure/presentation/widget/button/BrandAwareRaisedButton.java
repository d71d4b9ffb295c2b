package velrato.android.common.structure.presentation.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import velrato.android.common.BaseApplication;

/**
 * Raised button in the brand (primary) colour. While loading it is disabled and shows an ellipsis
 * instead of its label, so a second tap cannot start the action again.
 */
public class BrandAwareRaisedButton extends AppCompatButton {

    private CharSequence label;

    public BrandAwareRaisedButton(Context context) {
        this(context, null);
    }

    public BrandAwareRaisedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(BaseApplication.getPrimaryColor(context)));
        setTextColor(0xFFFFFFFF);
    }

    public void showLoading() {
        if (label == null) {
            label = getText();
        }
        setEnabled(false);
        setText("\u2026");
    }

    public void hideLoading() {
        if (label != null) {
            setText(label);
            label = null;
        }
        setEnabled(true);
    }
}
