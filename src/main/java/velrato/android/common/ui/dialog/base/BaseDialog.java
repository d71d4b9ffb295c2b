/*
 * Assembles its whole layout in onCreate, which runs when the dialog is first shown: a vertical
 * column of an optional title, a frame holding the subclass's content, and a right-aligned button
 * row. Subclasses supply the content through createContentView, may add a negative button through
 * getNegativeButtonText, and get onViewsCreated once everything is in place. The public fields and
 * the overridden setTitle only store values that onCreate reads, so they must be set before the
 * first show.
 */
package velrato.android.common.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with an optional title, a content view and a positive button, plus a negative button
 * when a subclass gives it a text. Button clicks go to the listener; without one the positive
 * button dismisses and the negative one cancels.
 */
public abstract class BaseDialog extends Dialog {

    /** Receives the button clicks of a BaseDialog. */
    public interface ButtonListener {
        void onPositiveButtonClicked(Dialog dialog);

        void onNegativeButtonClicked(Dialog dialog);
    }

    public CharSequence titleText;
    public CharSequence positiveButtonText;
    public ButtonListener listener;

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only stored, not passed to the window title, since onCreate turns the window's own title
        // off.
        titleText = title;
    }

    @Override
    public void setTitle(int titleId) {
        titleText = getContext().getText(titleId);
    }

    /** The view shown between title and buttons, or null for none. */
    protected abstract View createContentView(ViewGroup parent);

    /** Runs once the dialog's views are in place. */
    protected void onViewsCreated() {
    }

    protected CharSequence getNegativeButtonText() {
        return null;
    }

    /**
     * A listener takes over completely: it must dismiss the dialog itself if the dialog should
     * close.
     */
    protected void onPositiveButtonClick() {
        if (listener != null) {
            listener.onPositiveButtonClicked(this);
        } else {
            dismiss();
        }
    }

    protected void onNegativeButtonClick() {
        if (listener != null) {
            listener.onNegativeButtonClicked(this);
        } else {
            // Unlike dismiss, cancel also fires a registered OnCancelListener before dismissing.
            cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = dp(24);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, dp(8));

        if (titleText != null) {
            TextView title = new TextView(context);
            title.setText(titleText);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setPadding(0, 0, 0, dp(16));
            root.addView(title);
        }

        FrameLayout content = new FrameLayout(context);
        View contentView = createContentView(content);
        // The content view is added only if it is not the frame itself and has no parent yet;
        // inflating with attachToRoot true, as BaseContentDialog does, returns the frame, which is
        // already filled.
        if (contentView != null && contentView != content && contentView.getParent() == null) {
            content.addView(contentView);
        }
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp(16), 0, 0);
        CharSequence negativeText = getNegativeButtonText();
        if (negativeText != null) {
            // The negative button is added first, so with END gravity it sits left of the positive
            // one.
            Button negative = new Button(context, null, android.R.attr.borderlessButtonStyle);
            negative.setText(negativeText);
            negative.setOnClickListener(v -> onNegativeButtonClick());
            buttons.addView(negative);
        }
        Button positive = new Button(context, null, android.R.attr.borderlessButtonStyle);
        // Without positiveButtonText the button shows the platform's OK string.
        positive.setText(positiveButtonText != null ? positiveButtonText : context.getText(android.R.string.ok));
        positive.setOnClickListener(v -> onPositiveButtonClick());
        buttons.addView(positive);
        root.addView(buttons);

        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Called last so subclasses can find the content views.
        onViewsCreated();
    }

    private int dp(int value) {
        // Converts dp to pixels with rounding, e.g. 16 dp at density 1.5 gives 24.
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
