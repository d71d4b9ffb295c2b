package app.social.adapter;

import android.util.SparseArray;

import app.navigation.stream.MessageItemDelegateAdapter;
import app.navigation.stream.MessageItemModel;
import app.navigation.stream.StreamItemDelegateAdapter;
import app.navigation.stream.StreamItemModel;
import common.adapter.ViewTypeDelegateAdapter;

/**
 * The row delegates of a social list by view type. It starts with the stream rows (updates and
 * messages); a screen adds the delegates of its own rows.
 */
public class DelegateAdapterMap {

    public final SparseArray<ViewTypeDelegateAdapter> adapters = new SparseArray<>();

    public DelegateAdapterMap() {
        adapters.put(StreamItemModel.VIEW_TYPE, new StreamItemDelegateAdapter());
        adapters.put(MessageItemModel.VIEW_TYPE, new MessageItemDelegateAdapter());
    }
}
