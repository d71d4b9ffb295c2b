/*
 * Hides the soft keyboard of the window with the given token. inputMethodManager must be set
 * before hideKeyboard is called.
 */
package velrato.android.common.structure.presentation.keyboard;

import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class SoftKeyboardController {
    public InputMethodManager inputMethodManager;

    public void hideKeyboard(IBinder windowToken) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }
}
