package velrato.android.common.structure.presentation.progress.selector.view;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.adapter.ViewTypeDelegateAdapter;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.common.structure.presentation.widget.recyclerview.draganddrop.DragAndDropCallback;

/**
 * The metric rows, drawn by the delegate of their view type; a drag moves the row in items.
 */
public class MeltaToAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DragAndDropCallback.DragAndDropListener {

    public final SparseArray<ViewTypeDelegateAdapter> delegateAdapters = new SparseArray<>();

    /** The rows shown, in their order; callers that change it notify the adapter themselves. */
    public final List<ListItem> items = new ArrayList<>();

    public MeltaToAdapter(MeltaToItemDelegateAdapter itemDelegateAdapter) {
        delegateAdapters.put(MeltaToItemDelegateAdapter.VIEW_TYPE, itemDelegateAdapter);
        setHasStableIds(true);
    }

    public void setItems(List<ListItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegateAdapters.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegateAdapters.get(getItemViewType(position)).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /** The order is already in items, moved step by step; it is saved when the screen closes. */
    @Override
    public void onItemDropped(int position) {
    }
}
