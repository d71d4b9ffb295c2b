// Stand-in for the tooltip library's TooltipPosition (tooltips.android.library), which no registry serves.
package tooltips.android.library.widget.position;

/** Where a tooltip sits relative to the view it points at. */
public enum TooltipPosition {
    BOTTOM
}
