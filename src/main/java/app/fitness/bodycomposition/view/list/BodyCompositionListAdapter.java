/*
 * Binds a list of BodyCompositionDetail into RecyclerView rows using the platform's two-line list
 * item layout. text1 gets the metric name tinted with the detail's colour, and text2 gets its
 * value. The adapter keeps the list reference it was given, so later changes to that list show
 * only after the caller notifies the adapter.
 */
package app.fitness.bodycomposition.view.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.water.animation.detail.BodyCompositionDetail;

import java.util.List;

/**
 * The rows under the body composition chart: each metric's name, in its slice colour, and value.
 */
public class BodyCompositionListAdapter extends RecyclerView.Adapter<BodyCompositionListAdapter.ViewHolder> {
    public final List<BodyCompositionDetail> items;

    public BodyCompositionListAdapter(List<BodyCompositionDetail> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and the parent is passed
        // only so layout parameters resolve.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BodyCompositionDetail item = items.get(position);
        holder.name.setText(item.name);
        // setTextColor(int) takes a resolved colour value, so item.color must be one, not a
        // resource id.
        holder.name.setTextColor(item.color);
        holder.value.setText(item.value);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        ViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder rather than on every bind.
            name = view.findViewById(android.R.id.text1);
            value = view.findViewById(android.R.id.text2);
        }
    }
}
