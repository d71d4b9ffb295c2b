/*
 * Holds one equipment row view and the item bound to it, which the row listeners read.
 */
package app.workout.filter.equipment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.workout.filter.equipment.model.EquipmentItem;

public final class EquipmentViewHolder extends RecyclerView.ViewHolder {
    public EquipmentItem mItem;

    public EquipmentViewHolder(View itemView) {
        super(itemView);
    }
}
