/*
 * A vertical pair of text views built in code, primary value on top and secondary below; the
 * setters and getters read and write their text directly.
 */
package velrato.android.common.structure.presentation.progress.detail.view.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small box over a graph showing the selected point: a value and, under it, what it is.
 */
public class CallOut extends LinearLayout {
    private final TextView primary;
    private final TextView secondary;

    public CallOut(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primary = new TextView(context);
        secondary = new TextView(context);
        // The order of adding puts primary above secondary in the vertical layout.
        addView(primary);
        addView(secondary);
    }

    public void setPrimaryValue(String value) {
        primary.setText(value);
    }

    public void setSecondaryValue(String value) {
        secondary.setText(value);
    }

    public CharSequence getPrimaryValue() {
        return primary.getText();
    }

    public CharSequence getSecondaryValue() {
        return secondary.getText();
    }
}
