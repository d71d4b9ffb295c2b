/*
 * Configures a Material text field for password entry in its constructor and turns the keyboard's
 * done action into one callback; other editor actions keep their default handling.
 */
package velrato.android.common.structure.presentation.widget.password;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Password field: hides what is typed and reports the keyboard's done action.
 */
public class PasswordView extends TextInputEditText {

    public interface OnActionDoneListener {
        void onActionDone();
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public void setOnActionDoneListener(final OnActionDoneListener listener) {
        setOnEditorActionListener((view, actionId, event) -> {
            // Returning false for any other action leaves it to the field's default handling;
            // returning true below marks done as consumed.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            listener.onActionDone();
            return true;
        });
    }
}
