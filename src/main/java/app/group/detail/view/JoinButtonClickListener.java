/*
 * Handles a tap on the header's join button. It switches the button into its loading state and
 * emits the holder's bound item on the holder's group action bus.
 */
package app.group.detail.view;

import android.view.View;

import velrato.android.common.structure.presentation.widget.button.BrandAwareRaisedButton;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class JoinButtonClickListener implements View.OnClickListener {
    public final GroupHeaderDelegateAdapter.HeaderViewHolder holder;

    public JoinButtonClickListener(GroupHeaderDelegateAdapter.HeaderViewHolder headerViewHolder) {
        this.holder = headerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        ((BrandAwareRaisedButton) view2.findViewById(ViewIds.join_group)).showLoading();
        // getItem throws when no item is bound; onBindViewHolder sets the item before attaching
        // this listener.
        this.holder.getGroupDetailBus().emitClick(GroupHeaderDelegateAdapter.HeaderViewHolder.getItem(this.holder));
    }
}
