/*
 * An Rx action that resets the presenter's screen each time its Void signal fires. It makes the
 * chart and the water circle fully transparent and sets the circle's percentage back to 0. It
 * reads both views through the presenter's view field, cast to WaterFragment.
 */
package app.fitness.bodycomposition.presenter;

import app.water.animation.WaterFragment;
import app.ids.ViewIds;

import velrato.android.common.structure.presentation.widget.percentagecircle.PercentageCircle;
import velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart.BodyCompositionChart;

import rx.functions.Action1;

public final class ChartResetAction<T> implements Action1<Void> {
    public final BodyCompositionPresenter presenter;

    @Override
    public void call(Void aVoid) {
        WaterFragment fragment = (WaterFragment) this.presenter.view;
        BodyCompositionChart chart = (BodyCompositionChart) fragment._$_findCachedViewById(ViewIds.chart);
        chart.setAlpha(0.0F);
        // Re-reads the presenter's view rather than reusing the fragment, so it picks up any view
        // assigned in between.
        fragment = (WaterFragment) this.presenter.view;
        PercentageCircle water = (PercentageCircle) fragment._$_findCachedViewById(ViewIds.water);
        water.setAlpha(0.0F);
        ((PercentageCircle) fragment._$_findCachedViewById(ViewIds.water)).setPercentage(0);
    }

    public ChartResetAction(BodyCompositionPresenter presenter) {
        this.presenter = presenter;
    }
}
