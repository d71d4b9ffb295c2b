/*
 * Forwards a tap on a search-group row to the shared group-click stream. The listener keeps the
 * row's view holder and, on each click, publishes that holder's current item to
 * SearchGroupsBus.groupClicks.
 */
package app.social.search.groups;

import android.view.View;

import app.social.search.groups.bus.SearchGroupsBus;
import app.social.search.groups.model.SearchGroupItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final SearchGroupsAdapter.ViewHolder state;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchGroupsAdapter.ViewHolder viewHolder = this.state;
        // The item is published through a static stream, yet an unset bus field on the holder
        // still makes the click throw first.
        if (viewHolder.searchGroupsBus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchGroupsBus");
            throw null;
        }
        SearchGroupItem item = viewHolder.item;
        if (item != null) {
            SearchGroupsBus.groupClicks.onNext(item);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

    public ItemClickListener(SearchGroupsAdapter.ViewHolder viewHolder) {
        this.state = viewHolder;
    }
}
