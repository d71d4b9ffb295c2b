package velrato.android.common.structure.presentation.progress.selector.view;

import velrato.android.common.structure.presentation.widget.search.SearchBar;

/** The search bar was closed: the keyboard goes away and the chosen metrics come back. */
public class SearchBarClosedListener implements SearchBar.OnClosedListener {

    private final ProgressMetricsSelectorActivity activity;

    public SearchBarClosedListener(ProgressMetricsSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        activity.hideKeyboard();
        activity.getPresenter().onSearchClosed();
    }
}
