/*
 * Passes a tap on a pulse settings row to the activity's presenter, choosing the action from the
 * row index given at construction.
 */
package unnamed;

import android.view.View;

import velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.view.NeoHealthPulseSettingsActivity;

/** The pulse settings rows: 0 the maximum heart rate, 1 what the heart-rate zones mean. */
public final class NeoHealthPulseSettingsClickListener implements View.OnClickListener {
    public final int which;
    public final NeoHealthPulseSettingsActivity activity;

    public NeoHealthPulseSettingsClickListener(int which, NeoHealthPulseSettingsActivity activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every value other than 0 takes the heart-rate info branch, not just 1.
        if (which == 0) {
            activity.getPresenter().onMaxHeartRateClicked();
        } else {
            activity.getPresenter().onHeartRateInfoClicked();
        }
    }
}
