/*
 * Restyles the inherited field with a white rounded background drawable whose stroke shows the
 * state, and adds a message line below it. The line holds either the mandatory text in grey or an
 * error in red. hideError returns to the thin grey border and the mandatory text; the error
 * methods switch the border, and optionally the message, to red.
 */
package velrato.android.common.structure.presentation.widget.edittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Input field in a rounded box with a line of text below it: the mandatory text (requirements),
 * or an error, shown in red with a red box.
 */
public class RoundedCornersInputEditText extends InputTypedEditText {

    private static final int ERROR_COLOR = Color.rgb(0xD3, 0x2F, 0x2F);
    private static final int BORDER_COLOR = Color.GRAY;

    /**
     * One drawable serves every state; each state change edits its stroke and sets it again as the
     * background.
     */
    private final GradientDrawable box = new GradientDrawable();
    private final TextView messageText;
    private String mandatoryText;

    public RoundedCornersInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        box.setCornerRadius(8 * density);
        box.setColor(Color.WHITE);
        // This background replaces the EditText's default one.
        getEditText().setBackground(box);
        getEditText().setTextColor(Color.BLACK);
        int padding = (int) (12 * density);
        getEditText().setPadding(padding, padding, padding, padding);
        messageText = new TextView(context);
        messageText.setVisibility(View.GONE);
        addView(messageText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts with the grey border; with no mandatory text yet, the message line is hidden.
        hideError();
    }

    public void setMandatoryText(String text) {
        mandatoryText = text;
        // Also clears a shown error, so the new text appears in grey.
        hideError();
    }

    /** Red box, no text. */
    public void showErrorState() {
        // The stroke width is in pixels, unlike the corner radius and padding, which scale with
        // density.
        box.setStroke(2, ERROR_COLOR);
        getEditText().setBackground(box);
    }

    /** Red box; the mandatory text, if any, turns red. */
    public void showError() {
        showErrorState();
        // The message's text and visibility stay as they are; with no mandatory text the line
        // remains hidden.
        messageText.setTextColor(ERROR_COLOR);
    }

    public void showError(int messageId) {
        showErrorText(getContext().getString(messageId));
    }

    public void showErrorText(String message) {
        showErrorState();
        messageText.setText(message);
        messageText.setTextColor(ERROR_COLOR);
        // Shown even when no mandatory text was set.
        messageText.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        box.setStroke(1, BORDER_COLOR);
        getEditText().setBackground(box);
        messageText.setTextColor(Color.GRAY);
        // Replaces any error message with the mandatory text, or hides the line when there is
        // none.
        messageText.setText(mandatoryText);
        messageText.setVisibility(mandatoryText == null ? View.GONE : View.VISIBLE);
    }

}
