/*
 * items is read directly for position and count; whoever replaces or changes it must notify the
 * adapter, as nothing here does. itemClicks is a PublishSubject, so subscribers see only taps made
 * after they subscribe.
 */
package app.userlist.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.userlist.model.UserListItem;
import rx.subjects.PublishSubject;

/**
 * Shows user list rows by name; a tapped row is published on itemClicks.
 */
public class UserListItemAdapter extends RecyclerView.Adapter<UserListItemAdapter.ViewHolder> {
    public List<UserListItem> items = new ArrayList<>();
    public final PublishSubject<UserListItem> itemClicks = PublishSubject.create();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // item is captured per bind and the listener is replaced each time, so a recycled holder
        // publishes its current row, never an earlier one.
        final UserListItem item = items.get(position);
        holder.name.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClicks.onNext(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // simple_list_item_1 holds its single TextView under android.R.id.text1.
            name = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
