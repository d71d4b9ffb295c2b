/*
 * An Rx action that calls the presenter's loadChartData on each Void emission, adding a new
 * subscription every time.
 */
package app.fitness.bodycomposition.presenter;

import rx.functions.Action1;

public final class LoadDataAction<T> implements Action1<Void> {
    public final BodyCompositionPresenter presenter;

    public LoadDataAction(BodyCompositionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void aVoid) {
        presenter.loadChartData();
    }
}
