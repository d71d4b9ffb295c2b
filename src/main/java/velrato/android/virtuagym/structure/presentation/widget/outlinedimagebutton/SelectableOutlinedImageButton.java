/*
 * Draws the button's background as a rounded outline rebuilt from its selected state. The
 * constructor sets centring, clickability and padding, then draws the first outline. Each
 * setSelected call redraws it, so the stroke's colour and width follow the new state.
 */
package velrato.android.virtuagym.structure.presentation.widget.outlinedimagebutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import velrato.android.virtuagym.pro.exerk.R;

import velrato.android.common.BaseApplication;

/**
 * An outlined button that stays selected: the outline is drawn in the primary colour when
 * selected and grey otherwise.
 */
public class SelectableOutlinedImageButton extends AppCompatTextView {

    public SelectableOutlinedImageButton(Context context) {
        // Passes null attributes so both constructors share the same set-up.
        this(context, null);
    }

    public SelectableOutlinedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // 12 dp converted to pixels and truncated by the cast; at density 2.0 this is 24 px on
        // each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Draws the unselected outline before any setSelected call.
        updateOutline();
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call runs first so that isSelected() inside updateOutline already reads the
        // new state.
        super.setSelected(selected);
        updateOutline();
    }

    private void updateOutline() {
        // A new drawable is built on every call and replaces the previous background.
        GradientDrawable outline = new GradientDrawable();
        float density = getResources().getDisplayMetrics().density;
        outline.setCornerRadius(4 * density);
        int color = isSelected() ? BaseApplication.getPrimaryColor(getContext())
                : ContextCompat.getColor(getContext(), R.color.fg_text_disabled);
        // The stroke is 2 dp when selected and 1 dp otherwise; at density 1.5 that gives 3 px and
        // 1 px, because the cast truncates 1.5.
        outline.setStroke((int) ((isSelected() ? 2 : 1) * density), color);
        setBackground(outline);
    }
}
