package common.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.ui.activity.presentation.widget.activity.adapter.ListItemAdapter;

/**
 * A list of mixed rows: each item's view type picks the delegate that creates and binds its row.
 * An item whose view type has no delegate fails when its row is created.
 */
public abstract class CompositeDelegateAdapter extends ListItemAdapter {

    private SparseArray<ViewTypeDelegateAdapter> delegates;

    public abstract SparseArray<ViewTypeDelegateAdapter> createDelegates();

    private SparseArray<ViewTypeDelegateAdapter> delegates() {
        if (delegates == null) {
            delegates = createDelegates();
        }
        return delegates;
    }

    public void setItems(List<? extends ListItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewTypeDelegateAdapter delegate = delegates().get(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No delegate for view type " + viewType);
        }
        return delegate.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates().get(getItemViewType(position)).onBindViewHolder(holder, items.get(position));
    }
}
