/*
 * Backs the group search list with a plain item list that the presenter either replaces or
 * extends. Rows are built in code and bound to an item. Taps go out through a bus whose click
 * stream is static, so a holder needs no reference to the screen.
 */
package app.social.search.groups;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.social.search.groups.bus.SearchGroupsBus;
import app.social.search.groups.model.SearchGroupItem;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Rows of the group search list: name and member count. A tapped row goes out on the
 * {@link SearchGroupsBus}.
 */
public class SearchGroupsAdapter extends RecyclerView.Adapter<SearchGroupsAdapter.ViewHolder> {

    public final List<SearchGroupItem> items = new ArrayList<>();
    public SearchGroupsBus searchGroupsBus = new SearchGroupsBus();

    public void setItems(List<SearchGroupItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the appended range: with 30 rows and 30 new ones, positions 30 to 59 are
     * inserted.
     */
    public void addItems(List<SearchGroupItem> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(parent.getContext());
        // Every holder shares the adapter's bus instance, though any instance publishes to the
        // same static stream.
        holder.searchGroupsBus = searchGroupsBus;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SearchGroupsBus searchGroupsBus;
        public SearchGroupItem item;
        public final TextView name;
        public final TextView members;

        public ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView layout params make the row fill the list's width and wrap its two text
            // lines.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            name = new TextView(context);
            members = new TextView(context);
            row.addView(name);
            row.addView(members);
            row.setOnClickListener(new ItemClickListener(this));
        }

        public void bind(SearchGroupItem item) {
            // The item is kept on the holder so the click listener can read the item last bound,
            // even after the holder is recycled for another position.
            this.item = item;
            name.setText(item.name);
            members.setText(itemView.getResources().getString(R.string.social_group_members_amount, item.nrMembers));
        }
    }
}
