package velrato.android.common.structure.presentation.progress.selector.view;

import velrato.android.common.structure.presentation.adapter.ListItem;

/** Rows of the chosen metrics: a tap takes the metric out of the selection. */
public class SelectItemDelegateAdapter extends MeltaToItemDelegateAdapter {

    public SelectItemDelegateAdapter(ProgressMetricsSelectorActivity activity) {
        super(activity);
    }

    @Override
    protected void onItemClicked(ListItem item) {
        activity.getPresenter().onSelectItemClicked(item);
    }
}
