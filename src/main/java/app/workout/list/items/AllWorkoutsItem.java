/*
 * Fixed list entry of view type 1; its id, Integer.MAX_VALUE, differs from the filter item's
 * MAX_VALUE - 1.
 */
package app.workout.list.items;

import velrato.android.common.structure.presentation.adapter.ListItem;
public final class AllWorkoutsItem implements ListItem {
    @Override
    public long getId() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
