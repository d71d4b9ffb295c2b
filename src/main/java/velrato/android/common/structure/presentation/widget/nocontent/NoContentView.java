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

    public void show() {
        setVisibility(View.VISIBLE);
    }
}
