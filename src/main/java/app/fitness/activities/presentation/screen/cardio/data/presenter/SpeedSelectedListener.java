package app.fitness.activities.presentation.screen.cardio.data.presenter;

import app.fitness.common.widget.dialog.NumberInputDialog;

/** Hands the number picked for the speed to the presenter. */
public class SpeedSelectedListener implements NumberInputDialog.Listener {
    public final CardioActivityPresenter presenter;

    public SpeedSelectedListener(CardioActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onValueSelected(float value) {
        presenter.onSpeedSelected(value);
    }
}
