/*
 * Makes a click anywhere on a row flip that row's checkbox, so the whole row acts as the
 * checkbox's touch target.
 */
package app.progress.detail.list;

import android.view.View;
import android.widget.CheckBox;

import velrato.android.common.structure.presentation.widget.checkbox.BrandAwareCheckBox;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDetailClickListener implements View.OnClickListener {

    public final ProgressDetailItemDelegate.ViewHolder holder;

    public ProgressDetailClickListener(ProgressDetailItemDelegate.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        View itemView = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        CheckBox checkBox = (BrandAwareCheckBox) itemView.findViewById(ViewIds.checkbox);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "itemView.checkbox");
        View itemViewForState = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemViewForState, "itemView");
        CheckBox stateCheckBox = (BrandAwareCheckBox) itemViewForState.findViewById(ViewIds.checkbox);
        Intrinsics.checkExpressionValueIsNotNull(stateCheckBox, "itemView.checkbox");
        // Both lookups resolve the same checkbox. Setting it to the inverse of its current state
        // always changes it, which fires any OnCheckedChangeListener set on it, such as the one
        // that updates the item and notifies the presenter.
        checkBox.setChecked(!stateCheckBox.isChecked());
    }
}
