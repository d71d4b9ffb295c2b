package unnamed;

import android.view.View;

import app.group.detail.view.GroupHeaderDelegateAdapter;

/**
 * Click on the member avatars (0) or on the member count (1) of a group header: both ask for the
 * group's member list, as a selection on the header's bus.
 */
public final class h0 implements View.OnClickListener {

    public final int id;
    public final GroupHeaderDelegateAdapter.HeaderViewHolder holder;

    public h0(int id, GroupHeaderDelegateAdapter.HeaderViewHolder holder) {
        this.id = id;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (id == 0 || id == 1) {
            holder.getGroupDetailBus().emitSelection(GroupHeaderDelegateAdapter.HeaderViewHolder.getItem(holder));
        }
    }
}
