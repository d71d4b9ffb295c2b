/*
 * Wraps linked editor activity items into one selectable row. Its day index and id come from the
 * first item, and selection is a plain flag kept on the group rather than on its items.
 */
package workout.editor.model;

import velrato.android.common.structure.presentation.selection.SelectionState;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.ItemGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LinkedActivitiesGroup extends ItemGroup<WorkoutEditorActivityItem> implements WorkoutEditorItem, SelectionState {
    /**
     * Starts false; only select and deselect change it.
     */
    public boolean selected;

    @Override
    public int getDayIndex() {
        // The items list must be non-empty, since an empty group would make this get(0) throw
        // IndexOutOfBoundsException.
        return this.items.get(0).getDayIndex();
    }

    /** A group row is drawn by its own delegate; activity rows use 1. */
    @Override
    public int getViewType() {
        return 2;
    }

    /** The group is identified by its first activity, which it never lacks. */
    @Override
    public long getId() {
        return this.items.get(0).getId();
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void deselect() {
        this.selected = false;
    }

    @Override
    public void select() {
        this.selected = true;
    }

    public LinkedActivitiesGroup(List<? extends WorkoutEditorActivityItem> linkedActivities) {
        super(linkedActivities);
        if (linkedActivities == null) {
            Intrinsics.checkNotNullParameter(linkedActivities, "linkedActivities");
            throw null;
        }
    }
}
