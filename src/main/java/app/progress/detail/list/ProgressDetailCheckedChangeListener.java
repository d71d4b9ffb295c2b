/*
 * Reacts to a row's checkbox toggle by storing the new state on the bound item, then passing that
 * item to the presenter reached through the holder's outer delegate.
 */
package app.progress.detail.list;

import android.widget.CompoundButton;

import app.fit.common.structure.presentation.progress.detail.presenter.ProgressDetailPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDetailCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ProgressDetailItemDelegate.ViewHolder holder;
    public final ProgressDetailItem item;

    public ProgressDetailCheckedChangeListener(ProgressDetailItemDelegate.ViewHolder viewHolder, ProgressDetailItem progressDetailListItem) {
        this.holder = viewHolder;
        this.item = progressDetailListItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The state is written before the presenter is notified, so onItemChanged sees the new
        // value.
        this.item.checked = isChecked;
        // This cast needs the delegate to have been built with a ProgressDetailPresenter as its
        // listener.
        ProgressDetailPresenter listener = (ProgressDetailPresenter) this.holder.delegate.listener;

        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }

        listener.view.getPresenter().onItemChanged(item);
    }
}
