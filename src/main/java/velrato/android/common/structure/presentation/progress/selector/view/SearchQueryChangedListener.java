package velrato.android.common.structure.presentation.progress.selector.view;

import velrato.android.common.structure.presentation.widget.search.SearchBar;

/** Filters the search results by each new query. */
public class SearchQueryChangedListener implements SearchBar.OnQueryChangedListener {

    private final ProgressMetricsSelectorActivity activity;

    public SearchQueryChangedListener(ProgressMetricsSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryChanged(String query) {
        activity.getPresenter().onSearchQueryChanged(query);
    }
}
