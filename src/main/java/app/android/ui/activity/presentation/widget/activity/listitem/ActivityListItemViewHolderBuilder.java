package app.android.ui.activity.presentation.widget.activity.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * Makes the rows of an activity list: the activity row is inflated here and wrapped in the view
 * holder that the subclass builds for it.
 */
public abstract class ActivityListItemViewHolderBuilder<Item extends ActivityItem> {

    /** A row (a RecyclerView.ViewHolder) that shows one activity item. */
    public interface IActivityListItemViewHolder<Item> {
        void bind(Item item);
    }

    public abstract IActivityListItemViewHolder build(View itemView);

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_activity_diary_day_item, parent, false);
        return (RecyclerView.ViewHolder) build(row);
    }
}
