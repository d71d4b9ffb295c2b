package velrato.android.common.structure.presentation.selection;

/**
 * Something the user can select and deselect as a whole in a list's selection mode.
 */
public interface SelectionState {

    boolean isSelected();

    void select();

    void deselect();
}
