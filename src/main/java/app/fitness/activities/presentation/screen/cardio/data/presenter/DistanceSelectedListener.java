/*
 * Adapts NumberInputDialog.Listener to CardioActivityPresenter: the picked float goes to
 * onDistanceSelected, which stores it with the dialog factory's distance unit and saves the
 * activity.
 */
package app.fitness.activities.presentation.screen.cardio.data.presenter;

import app.fitness.common.widget.dialog.NumberInputDialog;

/** Hands the number picked for the distance to the presenter. */
public class DistanceSelectedListener implements NumberInputDialog.Listener {
    public final CardioActivityPresenter presenter;

    public DistanceSelectedListener(CardioActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onValueSelected(float value) {
        presenter.onDistanceSelected(value);
    }
}
