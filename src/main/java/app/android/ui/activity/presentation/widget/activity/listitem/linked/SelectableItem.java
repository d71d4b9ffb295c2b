package app.android.ui.activity.presentation.widget.activity.listitem.linked;

/**
 * A list row the user can check, e.g. to link activities into a group.
 */
public interface SelectableItem {
    boolean isSelectable();

    /** Only selectable rows can be edited (checked, linked). */
    default boolean isEditable() {
        return isSelectable();
    }

    boolean isChecked();

    void setChecked(boolean checked);
}
