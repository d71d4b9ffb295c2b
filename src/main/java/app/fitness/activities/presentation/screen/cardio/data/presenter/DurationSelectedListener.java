/*
 * Adapts DurationPickerDialog.Listener to CardioActivityPresenter: the picked number of seconds
 * goes to onDurationSelected, which wraps it in a Duration and saves the activity.
 */
package app.fitness.activities.presentation.screen.cardio.data.presenter;

import app.fitness.common.widget.dialog.picker.DurationPickerDialog;

/** Hands the picked duration to the presenter. */
public class DurationSelectedListener implements DurationPickerDialog.Listener {
    public final CardioActivityPresenter presenter;

    public DurationSelectedListener(CardioActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDurationSelected(int seconds) {
        presenter.onDurationSelected(seconds);
    }
}
