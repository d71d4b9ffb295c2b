package velrato.android.common.structure.presentation.widget.nocontent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The message a list shows in place of its rows when it has none.
 */
public class NoContentView extends AppCompatTextView {

    public NoContentView(Context context) {
        super(context);
    }

    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image above the message. */
    public void setContent(int drawableResId, int messageResId) {
        setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
        setText(messageResId);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
}
