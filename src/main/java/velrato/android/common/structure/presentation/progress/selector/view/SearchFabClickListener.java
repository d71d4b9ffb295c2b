package velrato.android.common.structure.presentation.progress.selector.view;

import android.view.View;

/** The search button opens the search over all metrics. */
public class SearchFabClickListener implements View.OnClickListener {

    private final ProgressMetricsSelectorActivity activity;

    public SearchFabClickListener(ProgressMetricsSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getPresenter().onSearchClicked();
    }
}
