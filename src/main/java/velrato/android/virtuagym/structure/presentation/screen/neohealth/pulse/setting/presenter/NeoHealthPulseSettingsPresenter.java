package velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.presenter;

import app.analytics.AnalyticsTracker;
import app.fitness.features.bluetooth.devices.neohealth.pulse.NeoHealthPulse;
import app.resources.ResourceRetriever;
import shared.ui.dialog.support.DialogHelper;
import ui.dialog.DialogFactory;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.ui.dialog.UnitPickerDialog;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.view.NeoHealthPulseSettingsView;

/**
 * Settings of the heart-rate wearable: the maximum heart rate its zones are worked out from
 * (picked between {@link #MIN_HEART_RATE} and {@link #MAX_HEART_RATE} bpm and kept in the user's
 * details), and what the zones mean.
 */
public class NeoHealthPulseSettingsPresenter {
    public static final int MIN_HEART_RATE = 100;
    public static final int MAX_HEART_RATE = 250;

    public UserDetails userDetails;
    public PrimaryColor primaryColor;
    public ResourceRetriever resourceRetriever;
    public DialogFactory dialogFactory;
    public NeoHealthPulse pulseDevice;
    public AnalyticsTracker analyticsInteractor;
    public NeoHealthPulseSettingsView view;

    public void onMaxHeartRateClicked() {
        int current = Math.max(MIN_HEART_RATE, Math.min(MAX_HEART_RATE, userDetails.getMaxHeartRate()));
        view.showDialog(new UnitPickerDialog(dialogFactory.context, R.string.pulse_max_heart_rate,
                resourceRetriever.getString(R.string.pulse_unit_bpm), MIN_HEART_RATE, MAX_HEART_RATE, current,
                this::onMaxHeartRatePicked));
    }

    /** Values outside the range the picker offers are refused. */
    public void onMaxHeartRatePicked(int value) {
        if (value < MIN_HEART_RATE || value > MAX_HEART_RATE) {
            return;
        }
        userDetails.setMaxHeartRate(value);
        view.setMaxHeartRateValue(value);
    }

    public void onHeartRateInfoClicked() {
        DialogHelper.showMessageDialog(R.string.pulse_max_heart_rate, dialogFactory, R.string.pulse_heart_rate_info);
    }
}
