/*
 * Builds and binds the single-message row of a stream. The row is a plain TextView created in
 * code, with no layout inflated, and it shows the string resource carried by a MessageItemModel.
 */
package app.navigation.stream;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ViewTypeDelegateAdapter;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * Row of a {@link MessageItemModel}: its message text.
 */
public class MessageItemDelegateAdapter implements ViewTypeDelegateAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        // RecyclerView.LayoutParams are used because the view becomes a direct RecyclerView child:
        // full width, height fitted to the text.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    /**
     * The casts assume only MessageItemModel rows reach this delegate, and setText(int) looks up
     * the message as a resource id.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        ((TextView) holder.itemView).setText(((MessageItemModel) item).messageResId);
    }
}
