package velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.android.common.App;
import app.braredex.neohealth.model.NeoHealthConnectionListItem;
import app.braredex.neohealth.presenter.NeoHealthBrareDexPresenter;
import app.fitness.features.bluetooth.devices.neohealth.pulse.NeoHealthPulse;
import app.navigation.Navigator;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.ui.dialog.UnitPickerDialog;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The heart-rate wearable's settings: opened from the linked wearable's row of the connection
 * overview, it shows the stored maximum heart rate and stores a picked one; one out of range is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NeoHealthPulseSettingsActivityTest {

    @Test
    public void linkedWearableOpensSettingsWhereTheMaximumHeartRateIsPicked() {
        App.prefs.preferences.edit().putInt("profile.max_heart_rate", 190).commit();
        NeoHealthPulse pulse = new NeoHealthPulse(RuntimeEnvironment.getApplication());
        pulse.setConnected(true);
        Activity overview = Robolectric.buildActivity(Activity.class).setup().get();
        NeoHealthBrareDexPresenter rows = new NeoHealthBrareDexPresenter();
        rows.navigator = new Navigator();
        rows.navigator.activity = overview;
        rows.onLeftButtonClicked(new NeoHealthConnectionListItem(pulse, 0));
        Intent opened = shadowOf(overview).getNextStartedActivity();
        assertEquals(NeoHealthPulseSettingsActivity.class.getName(), opened.getComponent().getClassName());

        NeoHealthPulseSettingsActivity activity = Robolectric.buildActivity(NeoHealthPulseSettingsActivity.class, opened).setup().get();
        TextView value = activity.findViewById(R.id.device_setting_max_heart_rate);
        assertEquals("190", value.getText().toString());

        activity.findViewById(R.id.device_setting_max_heart_rate_container).performClick();
        UnitPickerDialog dialog = (UnitPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.picker.setValue(182);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("182", value.getText().toString());
        assertEquals(182, new UserDetails().getMaxHeartRate());

        activity.getPresenter().onMaxHeartRatePicked(400);
        assertEquals("182", value.getText().toString());
        assertEquals(182, new UserDetails().getMaxHeartRate());
    }
}
