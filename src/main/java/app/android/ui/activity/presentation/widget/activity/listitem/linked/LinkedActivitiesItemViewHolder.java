/*
 * Shows a group of items as one list row. Each bind inflates a fresh activity row per item through
 * the shared row builder and stacks the rows in the linked_items container. A click on any of
 * those rows reports both the group and that item.
 */
package app.android.ui.activity.presentation.widget.activity.listitem.linked;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * A row of linked activities (a superset): one activity row per item of the group, made by the
 * list's row builder, stacked in the group's row.
 */
public class LinkedActivitiesItemViewHolder<InnerItem extends SelectableItem, Item extends ItemGroup<? extends InnerItem>>
        extends RecyclerView.ViewHolder {

    public interface OnItemClickedListener<InnerItem extends SelectableItem, Item extends ItemGroup<? extends InnerItem>> {
        void onItemClicked(Item group, InnerItem item);
    }

    public final ActivityListItemViewHolderBuilder rowBuilder;
    public final OnItemClickedListener<InnerItem, Item> onItemClickedListener;
    public final ViewGroup linkedItems;

    public LinkedActivitiesItemViewHolder(View itemView, ActivityListItemViewHolderBuilder rowBuilder,
                                          OnItemClickedListener<InnerItem, Item> onItemClickedListener) {
        super(itemView);
        this.rowBuilder = rowBuilder;
        this.onItemClickedListener = onItemClickedListener;
        this.linkedItems = itemView.findViewById(R.id.linked_items);
    }

    @SuppressWarnings("unchecked")
    public void bind(final Item group) {
        // The holder is recycled, so the rows of the previously bound group are removed first;
        // without this they would pile up.
        linkedItems.removeAllViews();
        for (final InnerItem item : group.items) {
            // Inflated against linkedItems only for its layout parameters and not attached, hence
            // the addView below. The builder's build must return an object that is both a
            // ViewHolder and an IActivityListItemViewHolder, or the casts fail.
            RecyclerView.ViewHolder row = rowBuilder.createViewHolder(linkedItems);
            ((ActivityListItemViewHolderBuilder.IActivityListItemViewHolder) row).bind(item);
            row.itemView.setOnClickListener(v -> onItemClickedListener.onItemClicked(group, item));
            linkedItems.addView(row.itemView);
        }
    }
}
