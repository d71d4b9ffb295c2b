package velrato.android.common.structure.presentation.progress.selector.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.exerk.R;

/** Hides the search button while the chosen metrics scroll down and shows it again on the way up. */
public class SelectListScrollListener extends RecyclerView.OnScrollListener {

    private final ProgressMetricsSelectorActivity activity;

    public SelectListScrollListener(ProgressMetricsSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        View fab = activity.findViewById(R.id.fab_search);
        if (fab == null || dy == 0) {
            return;
        }
        fab.setVisibility(dy > 0 ? View.GONE : View.VISIBLE);
    }
}
