/*
 * Java entry point through which widgets set click listeners; it passes straight through to the
 * ViewExtensions helper.
 */
package velrato.android.common.structure.domain.ui.view.widget.extensions;

import android.view.View;

import velrato.android.common.structure.domain.ui.view.util.extensions.ViewExtensions;

/** View helpers of the widgets. */
public final class UIExtensions {

    private UIExtensions() {
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        ViewExtensions.setOnClick(view, listener);
    }
}
