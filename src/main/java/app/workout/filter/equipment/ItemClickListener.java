/*
 * Lets a tap anywhere on an equipment row toggle that row's checkbox. Through the checked
 * listener, the toggle also updates the item.
 */
package app.workout.filter.equipment;

import android.view.View;

import app.ids.ViewIds;

import velrato.android.common.structure.presentation.widget.checkbox.BrandAwareCheckBox;

public final class ItemClickListener implements View.OnClickListener {
    public final EquipmentViewHolder holder;

    public ItemClickListener(
        EquipmentViewHolder holder
    ) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        int checkBoxId = ViewIds.check_box;
        BrandAwareCheckBox checkBox = holder.itemView.findViewById(checkBoxId);
        // Both lookups return the same checkbox, and the new state is the opposite of its current
        // one.
        BrandAwareCheckBox currentBox = holder.itemView.findViewById(checkBoxId);
        checkBox.setChecked(!currentBox.isChecked());
    }
}
