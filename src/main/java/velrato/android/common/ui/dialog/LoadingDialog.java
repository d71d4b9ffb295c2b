/*
 * Builds a title-less dialog in onCreate: a row holding an indeterminate spinner and the message
 * text, with 24 dp padding converted by screen density.
 */
package velrato.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Spinner with a message, shown while work runs. color tints the spinner when set before show().
 */
public class LoadingDialog extends Dialog {
    public final CharSequence message;
    /**
     * Read in onCreate, which runs on the first show, so setting it later has no effect on the
     * spinner; 0 leaves the default tint.
     */
    public int color;

    public LoadingDialog(Context context, int messageResId) {
        super(context);
        this.message = context.getText(messageResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is called at the end of this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // 24 dp in pixels, e.g. 24 × 2.0 = 48 at a density of 2.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        if (color != 0) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
        root.addView(progressBar);

        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        root.addView(text);

        setContentView(root);
    }
}
