/*
 * Feeds MeasurementItem rows to a RecyclerView. Each row inflates the measurement list item layout
 * into a MeasurementViewHolder, and binding hands the item at that position to the holder's bind.
 * The row count is the size of items.
 */
package app.measurement.result.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.measurement.result.model.MeasurementItem;

import velrato.android.virtuagym.pro.exerk.R;

import java.util.ArrayList;
import java.util.List;

public class MeasurementAdapter extends RecyclerView.Adapter {
    public List<MeasurementItem> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_measurement_list_item, parent, false);
        return new MeasurementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MeasurementViewHolder)holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
