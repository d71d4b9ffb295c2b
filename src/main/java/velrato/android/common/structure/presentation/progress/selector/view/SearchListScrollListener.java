package velrato.android.common.structure.presentation.progress.selector.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Hides the soft keyboard once the user starts scrolling the search results. */
public class SearchListScrollListener extends RecyclerView.OnScrollListener {

    private final ProgressMetricsSelectorActivity activity;

    public SearchListScrollListener(ProgressMetricsSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.hideKeyboard();
        }
    }
}
