/*
 * Binds a list of equipment items to checkbox rows in a RecyclerView. Each bind stores the item on
 * its EquipmentViewHolder. It then attaches an ItemClickListener to the row root and an
 * ItemCheckedListener to the checkbox. A tap on the row toggles the checkbox, and the checkbox
 * listener writes the new state into the bound item. The public items list is the data source, so
 * callers replace or edit it directly.
 */
package app.workout.filter.equipment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.workout.filter.equipment.model.EquipmentItem;

import velrato.android.common.structure.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.virtuagym.pro.exerk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stable ids are turned on in the constructor, so getItemId must return a consistent id for each
 * item.
 */
public final class EquipmentAdapter extends RecyclerView.Adapter {
    public List<EquipmentItem> items = new ArrayList<EquipmentItem>();

    public EquipmentAdapter() {
        this.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Stable ids come from the equipment key, so a row keeps its id when the list changes. */
    @Override
    public long getItemId(int position) {
        String key = items.get(position).key;
        // The id is the hash of the key. A null key falls back to the position, so a keyless item
        // at position 3 gets id 3.
        return key != null ? key.hashCode() : position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EquipmentViewHolder viewHolder = (EquipmentViewHolder) holder;
        EquipmentItem item = items.get(position);
        // The listeners read mItem when an event fires, so they always act on the item currently
        // bound to this holder.
        viewHolder.mItem = item;

        int l = ViewIds.label;
        TextView label = viewHolder.itemView.findViewById(l);
        label.setText(item.name);
        int cb = ViewIds.check_box;

        // The listener is removed first so that restoring the state does not write back to the item.
        BrandAwareCheckBox clearedBox = viewHolder.itemView.findViewById(cb);
        clearedBox.setOnCheckedChangeListener(null);
        BrandAwareCheckBox checkedBox = viewHolder.itemView.findViewById(cb);
        checkedBox.setChecked(item.isChecked());
        int r = ViewIds.root;
        RelativeLayout root = viewHolder.itemView.findViewById(r);
        root.setOnClickListener(new ItemClickListener(viewHolder));
        // The checked listener is attached only after setChecked, so only later user changes reach
        // the item.
        BrandAwareCheckBox listenedBox = viewHolder.itemView.findViewById(cb);
        listenedBox.setOnCheckedChangeListener(new ItemCheckedListener(viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EquipmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_workout_filter_equipment_list_item, parent, false));
    }
}
