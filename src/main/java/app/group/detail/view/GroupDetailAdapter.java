/*
 * Builds the list's delegate map with a single entry, which registers the group header delegate
 * under the EmptyMember.DEFAULT_VALUE view type.
 */
package app.group.detail.view;

import android.util.SparseArray;

import i.a.a.a.a.a.n.groupmember.detail.EmptyMember;

import app.social.adapter.DelegateAdapterMap;

import common.adapter.CompositeDelegateAdapter;
import common.adapter.ViewTypeDelegateAdapter;

public final class GroupDetailAdapter extends CompositeDelegateAdapter {
    public final DelegateAdapterMap delegates = new DelegateAdapterMap();

    @Override
    public SparseArray<ViewTypeDelegateAdapter> createDelegates() {
        // This is the field's own array, so the entry put here stays in delegates after the method
        // returns.
        SparseArray<ViewTypeDelegateAdapter> sparseArray = this.delegates.adapters;
        sparseArray.put(EmptyMember.DEFAULT_VALUE, new GroupHeaderDelegateAdapter());
        return sparseArray;
    }
}
