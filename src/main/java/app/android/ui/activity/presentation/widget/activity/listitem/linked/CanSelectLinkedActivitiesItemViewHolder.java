/*
 * Binds a group row that adds one check box for the whole group on top of the stacked activity
 * rows built by the base class. The box's state is derived from the group's items. A user toggle
 * is passed to the listener given at construction, together with the bound group, and that
 * listener decides what checking the group means.
 */
package app.android.ui.activity.presentation.widget.activity.listitem.linked;

import android.view.View;
import android.widget.CheckBox;

import app.android.ui.activity.presentation.widget.activity.listitem.ActivityItem;
import app.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder;
import velrato.android.ui.activity.presentation.widget.activity.listitem.CheckableViewHolder;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * A linked-activities row with one check box for the whole group: checked when every activity of
 * the group is done; toggling it is handed to the listener for the whole group.
 */
public class CanSelectLinkedActivitiesItemViewHolder<InnerItem extends SelectableItem, Item extends ItemGroup<? extends InnerItem>>
        extends LinkedActivitiesItemViewHolder<InnerItem, Item> implements CheckableViewHolder {

    public interface OnCheckBoxChangedListener<InnerItem extends SelectableItem, Item extends ItemGroup<? extends InnerItem>> {
        void onCheckBoxChanged(Item group, boolean checked);
    }

    public final OnCheckBoxChangedListener<InnerItem, Item> onCheckBoxChangedListener;
    public final CheckBox checkBox;

    public CanSelectLinkedActivitiesItemViewHolder(View itemView, ActivityListItemViewHolderBuilder rowBuilder,
                                                   OnItemClickedListener<InnerItem, Item> onItemClickedListener,
                                                   OnCheckBoxChangedListener<InnerItem, Item> onCheckBoxChangedListener) {
        super(itemView, rowBuilder, onItemClickedListener);
        this.onCheckBoxChangedListener = onCheckBoxChangedListener;
        this.checkBox = itemView.findViewById(R.id.checkbox);
    }

    @Override
    public void bind(final Item group) {
        super.bind(group);
        // An empty group starts false, so it never shows checked. Otherwise any item that is not
        // an ActivityItem, has no activity, or whose activity is not active turns the result
        // false; for example, items [active, null activity] give unchecked.
        boolean allDone = !group.items.isEmpty();
        for (InnerItem item : group.items) {
            allDone &= item instanceof ActivityItem && ((ActivityItem) item).activity != null
                    && ((ActivityItem) item).activity.active;
        }
        // The listener is cleared before setChecked so that setting the bound state does not
        // report a change for the group this recycled holder showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(allDone);
        checkBox.setOnCheckedChangeListener((box, checked) -> onCheckBoxChangedListener.onCheckBoxChanged(group, checked));
    }
}
