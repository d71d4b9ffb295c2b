/*
 * Adapts NumberInputDialog.Listener to CardioActivityPresenter: the float picked in the dialog
 * goes to onCaloriesSelected, which rounds it to whole calories and saves the activity.
 */
package app.fitness.activities.presentation.screen.cardio.data.presenter;

import app.fitness.common.widget.dialog.NumberInputDialog;

/** Hands the number picked for the calories to the presenter. */
public class CaloriesSelectedListener implements NumberInputDialog.Listener {
    public final CardioActivityPresenter presenter;

    public CaloriesSelectedListener(CardioActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onValueSelected(float value) {
        presenter.onCaloriesSelected(value);
    }
}
