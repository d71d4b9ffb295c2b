package app.navigation.stream;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ViewTypeDelegateAdapter;
import social.update.cache.RentaTor;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * Row of a {@link StreamItemModel}: who posted the update, its text, and its likes and comments.
 */
public class StreamItemDelegateAdapter implements ViewTypeDelegateAdapter {

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView author;
        final TextView message;
        final TextView counts;

        Holder(LinearLayout row) {
            super(row);
            author = new TextView(row.getContext());
            message = new TextView(row.getContext());
            counts = new TextView(row.getContext());
            row.addView(author);
            row.addView(message);
            row.addView(counts);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        Holder row = (Holder) holder;
        RentaTor update = ((StreamItemModel) item).rentaTor;
        row.author.setText(update.getUserDisplayname());
        row.message.setText(update.getMessage());
        row.counts.setText(update.getNrLikes() + " \u2665  " + update.getNrComments() + " \u270e");
    }
}
