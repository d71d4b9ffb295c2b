package velrato.android.common.structure.domain.ui.view.widget.extensions;

import android.view.View;

/** View helpers of the widgets. */
public final class UIExtensions {

    private UIExtensions() {
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
