package velrato.android.ui.activity.presentation.widget.activity.adapter;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.structure.presentation.adapter.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over list items: each item's view type picks the row layout and its id is the row's
 * stable id. Subclasses create and bind the rows.
 */
public abstract class ListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ListItem> items = new ArrayList<>();

    public ListItemAdapter() {
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }
}
