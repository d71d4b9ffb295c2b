package velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.view;

import velrato.android.common.ui.dialog.UnitPickerDialog;

/** The heart-rate wearable's settings screen, as its presenter drives it. */
public interface NeoHealthPulseSettingsView {

    void setMaxHeartRateValue(int value);

    void setHeartColor(int color);

    void setImage(int resId);

    void showDialog(UnitPickerDialog dialog);
}
