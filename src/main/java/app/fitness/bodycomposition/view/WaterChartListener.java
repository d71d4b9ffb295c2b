package app.fitness.bodycomposition.view;

import app.fitness.bodycomposition.presenter.BodyCompositionPresenter;
import app.ids.ViewIds;
import app.water.animation.WaterFragment;

/**
 * Shows the call-out of the slice the user taps on the body composition chart, and hides it when
 * the tap selects nothing.
 */
public final class WaterChartListener {
    public final WaterFragment fragment;

    public WaterChartListener(WaterFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(int index) {
        BodyCompositionPresenter presenter = fragment.presenter;
        presenter.selectedChartItem = index;
        presenter.updateCallOut();
        fragment._$_findCachedViewById(ViewIds.callout).setVisibility(android.view.View.VISIBLE);
    }

    public void onNothingSelected() {
        fragment.presenter.selectedChartItem = null;
        fragment._$_findCachedViewById(ViewIds.callout).setVisibility(android.view.View.INVISIBLE);
    }
}
