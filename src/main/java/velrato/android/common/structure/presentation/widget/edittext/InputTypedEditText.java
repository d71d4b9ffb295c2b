/*
 * Wraps a single-line EditText in a vertical layout, copies the android:hint layout attribute onto
 * it and gives its keyboard a done action. Callers reach the text through getInputText and
 * setInputText, or the field itself through getEditText, and configure it with setInputTypes,
 * setInputFilters and setOnActionDoneListener. Subclasses add further views below the field.
 */
package velrato.android.common.structure.presentation.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An input field that holds one text field and sets its keyboard from a {@link Type}; the keyboard's
 * done action is passed to an {@link OnActionDoneListener}.
 */
public class InputTypedEditText extends LinearLayout {

    public interface OnActionDoneListener {
        void onActionDone();
    }

    /**
     * Each constant holds the android.text.InputType bits it sets, class and variation together.
     */
    public enum Type {
        EMAIL(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        PASSWORD(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD),
        NUMBERS(android.text.InputType.TYPE_CLASS_NUMBER);

        public final int inputType;

        Type(int inputType) {
            this.inputType = inputType;
        }
    }

    private final EditText editText;

    public InputTypedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // Makes the keyboard show a done key, whose action setOnActionDoneListener listens for.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        CharSequence hint = null;
        if (attrs != null) {
            // Reads only android:hint from the layout attributes; the typed array is recycled
            // right after use.
            TypedArray styled = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
            hint = styled.getText(0);
            styled.recycle();
        }
        // The hint stays null when there are no attributes or no hint among them, so the field
        // then shows none.
        editText.setHint(hint);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getInputText() {
        return editText.getText().toString();
    }

    public void setInputText(String text) {
        editText.setText(text);
    }

    public void setInputFilters(InputFilter... filters) {
        editText.setFilters(filters);
    }

    /** The keyboard takes its class and variation from the first given type; flags of all types are combined. */
    public void setInputTypes(Type... types) {
        int inputType = 0;
        for (Type type : types) {
            // Example: EMAIL then NUMBERS keeps the email class and variation, and NUMBERS adds
            // only its flag bits, which are zero, so the result stays EMAIL. With no types the
            // input type is 0.
            if ((inputType & android.text.InputType.TYPE_MASK_CLASS) == 0) {
                inputType |= type.inputType;
            } else {
                inputType |= type.inputType & android.text.InputType.TYPE_MASK_FLAGS;
            }
        }
        editText.setInputType(inputType);
    }

    /**
     * Replaces any editor action listener set before, here or through getEditText.
     */
    public void setOnActionDoneListener(final OnActionDoneListener listener) {
        editText.setOnEditorActionListener((view, actionId, event) -> {
            // Other actions return false so their default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            listener.onActionDone();
            return true;
        });
    }
}
