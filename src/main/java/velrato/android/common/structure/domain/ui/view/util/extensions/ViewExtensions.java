package velrato.android.common.structure.domain.ui.view.util.extensions;

import android.content.res.Resources;
import android.view.View;

/**
 * Small view helpers: visibility, click listeners and the status bar height.
 */
public final class ViewExtensions {

    private ViewExtensions() {
    }

    public static void makeVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void makeInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void makeGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        makeVisible(view);
    }

    public static void hide(View view) {
        makeGone(view);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** The system status bar height in pixels; 0 when the system does not define it. */
    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
