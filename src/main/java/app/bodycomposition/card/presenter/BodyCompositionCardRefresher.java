/*
 * Ties a refresh request to the body composition card, so each refresh calls updateData on the
 * presenter and adds another subscription.
 */
package app.bodycomposition.card.presenter;

import app.subscription.Refresher;

public final class BodyCompositionCardRefresher extends Refresher {
    public final BodyCompositionCardPresenter presenter;

    public BodyCompositionCardRefresher(BodyCompositionCardPresenter bodyCompositionCardPresenter) {
        this.presenter = bodyCompositionCardPresenter;
    }

    @Override
    public void refresh() {
        this.presenter.updateData();
    }
}
