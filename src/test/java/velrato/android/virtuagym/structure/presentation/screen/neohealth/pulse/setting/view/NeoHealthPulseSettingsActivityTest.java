/*
 * Checks the heart-rate wearable's settings screen. setUp starts the stub server, logs in and sets
 * feature switches. The test stores a maximum of 190 and reports Bluetooth LE as present. It opens
 * the connection overview, ticks the first row and clicks the row's other part, then builds the
 * settings screen from the recorded intent. A value picked in the dialog is shown and stored; an
 * out-of-range value sent straight to the presenter changes neither.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.pulse.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.TestLogin;
import app.android.common.App;
import app.braredex.view.BrareDexActivityTest;
import stubserver.StubServer;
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

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // The scale is switched off and the pulse wearable on; the test expects the first
        // connection row to open the pulse settings.
        App.prefs.preferences.edit().putBoolean("feature.enable_progress_tracker", true)
                .putBoolean("feature.enable_neo_health_onyx", false).putBoolean("feature.enable_neo_health_pulse", true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void linkedWearableOpensSettingsWhereTheMaximumHeartRateIsPicked() throws Exception {
        App.prefs.preferences.edit().putInt("profile.max_heart_rate", 190).commit();
        // The package manager reports Bluetooth LE support for this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // In each row the first child is a CheckBox and the second child opens the settings.
        LinearLayout rows = BrareDexActivityTest.openConnections();
        ((CheckBox) ((LinearLayout) rows.getChildAt(0)).getChildAt(0)).setChecked(true);
        ((LinearLayout) rows.getChildAt(0)).getChildAt(1).performClick();
        // The start request is recorded on the activity that owns the rows, so it is read from the
        // rows' context.
        Intent opened = shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        assertEquals(NeoHealthPulseSettingsActivity.class.getName(), opened.getComponent().getClassName());

        NeoHealthPulseSettingsActivity activity = Robolectric.buildActivity(NeoHealthPulseSettingsActivity.class, opened).setup().get();
        TextView value = activity.findViewById(R.id.device_setting_max_heart_rate);
        assertEquals("190", value.getText().toString());

        activity.findViewById(R.id.device_setting_max_heart_rate_container).performClick();
        UnitPickerDialog dialog = (UnitPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The value is set on the picker directly; the positive button then hands it to the
        // screen.
        dialog.picker.setValue(182);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("182", value.getText().toString());
        // A new UserDetails reads the stored value, which shows that 182 was saved and not only
        // displayed.
        assertEquals(182, new UserDetails().getMaxHeartRate());

        // Calling the presenter directly gets past the picker's limits. 400 is refused, so both
        // the shown text and the stored value stay 182.
        activity.getPresenter().onMaxHeartRatePicked(400);
        assertEquals("182", value.getText().toString());
        assertEquals(182, new UserDetails().getMaxHeartRate());
    }
}
