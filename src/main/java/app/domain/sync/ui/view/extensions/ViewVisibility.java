package app.domain.sync.ui.view.extensions;

import android.view.View;

/**
 * Shows or hides (gone) a view.
 */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
