/*
 * Writes a checkbox's new checked state into the equipment item currently bound to its view
 * holder.
 */
package app.workout.filter.equipment;

import android.widget.CompoundButton;

import app.workout.filter.equipment.model.EquipmentItem;

public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EquipmentViewHolder holder;

    public ItemCheckedListener(
        EquipmentViewHolder holder
    ) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The item is read at event time, not at construction, so a recycled holder updates its
        // new item.
        EquipmentItem item = holder.mItem;
        item.checked = isChecked;
    }
}
