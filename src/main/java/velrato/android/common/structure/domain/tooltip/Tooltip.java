package velrato.android.common.structure.domain.tooltip;

import android.view.View;

import tooltips.android.library.widget.position.TooltipPosition;

/**
 * One onboarding tooltip: its key (shown once per key), its text, the view it points at and where
 * it sits; dismissOnTap closes it when the user taps it.
 */
public class Tooltip {
    public final String key;
    public final String text;
    public final View target;
    public final TooltipPosition position;
    public final boolean dismissOnTap;

    public Tooltip(String key, String text, View target, TooltipPosition position, boolean dismissOnTap) {
        this.key = key;
        this.text = text;
        this.target = target;
        this.position = position;
        this.dismissOnTap = dismissOnTap;
    }
}
