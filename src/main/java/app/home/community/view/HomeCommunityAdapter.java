package app.home.community.view;

import android.util.SparseArray;

import app.social.adapter.DelegateAdapterMap;
import common.adapter.CompositeDelegateAdapter;
import common.adapter.ViewTypeDelegateAdapter;

/**
 * The community stream's rows: updates and the "no updates" message.
 */
public class HomeCommunityAdapter extends CompositeDelegateAdapter {

    @Override
    public SparseArray<ViewTypeDelegateAdapter> createDelegates() {
        return new DelegateAdapterMap().adapters;
    }
}
