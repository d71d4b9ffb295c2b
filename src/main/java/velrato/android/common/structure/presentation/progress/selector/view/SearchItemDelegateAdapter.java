package velrato.android.common.structure.presentation.progress.selector.view;

import velrato.android.common.structure.presentation.adapter.ListItem;

/** Rows of the search results: a tap adds the metric to the selection or takes it out. */
public class SearchItemDelegateAdapter extends MeltaToItemDelegateAdapter {

    public SearchItemDelegateAdapter(ProgressMetricsSelectorActivity activity) {
        super(activity);
    }

    @Override
    protected void onItemClicked(ListItem item) {
        activity.getPresenter().onSearchItemClicked(item);
    }
}
