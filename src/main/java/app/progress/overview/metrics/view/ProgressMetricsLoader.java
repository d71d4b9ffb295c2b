/*
 * Builds its presenter by hand the first time a view is created, then points the presenter at
 * itself each time. It asks the presenter to load the list items on every resume and clears the
 * presenter's subscriptions on pause, so loads never run while the tab is hidden. View lookups go
 * through a per-id cache that is emptied when the view is destroyed.
 */
package app.progress.overview.metrics.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.domain.bodymetric.BodyMetricRepository;
import app.progress.overview.metrics.presenter.ProgressMetricsPresenter;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameFactory;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameSelector;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.progress.selector.view.ProgressMetricsSelectorActivity;
import velrato.android.virtuagym.pro.exerk.R;

import java.util.HashMap;

/**
 * The metrics tab of the progress overview: a card per metric the user follows (for a coach, the
 * coach's metrics and then the client's), reloaded each time the tab shows; its button opens the
 * metric selector.
 */
public class ProgressMetricsLoader extends Fragment implements ProgressMetricsPresenter.PresenterView {
    public ProgressMetricsPresenter presenter;
    /**
     * Caches findViewById results by id. It is cleared in onDestroyView so that views from a
     * destroyed layout are not handed out after the view is recreated.
     */
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_progress_metrics, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is built only when none exists, so a recreated view keeps the same
        // presenter. The presenter and the time frame factory share one UserDetails instance.
        if (presenter == null) {
            UserDetails userDetails = new UserDetails();
            presenter = new ProgressMetricsPresenter();
            presenter.userDetails = userDetails;
            presenter.syveVioRepository = new BodyMetricRepository();
            presenter.timeFrameSelector = new TimeFrameSelector();
            presenter.timeFrameSelector.timeFrameFactory = new TimeFrameFactory();
            presenter.timeFrameSelector.timeFrameFactory.userDetails = userDetails;
        }
        // The presenter is rebound on each view creation so that it always calls into the current
        // view.
        presenter.view = this;
        view.findViewById(R.id.progress_add_graphs).setOnClickListener(
                v -> startActivity(ProgressMetricsSelectorActivity.Companion.createIntent(requireContext())));
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onPause() {
        // Pending loads are dropped here. onResume starts a fresh load through refresh, so nothing
        // is lost.
        presenter.subscriptions.clear();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        viewCache.clear();
        super.onDestroyView();
    }

    public void refresh() {
        // Does nothing until the presenter exists and the view is created, so a call that comes
        // early or after the view is destroyed is ignored.
        if (presenter != null && getView() != null) {
            presenter.loadListItems();
        }
    }

    public View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        // A cached null is treated as a miss and looked up again. When there is no view, the
        // result is null and nothing is cached.
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
