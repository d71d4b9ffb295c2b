/*
 * Logs the seeded member in with three feature flags on, opens the connections screen from the
 * home menu, and toggles the check box that is the first child of a row. Row 0, the scale, is
 * refused until the shadow package manager reports Bluetooth LE. Row 2 is switched on and is still
 * checked after the main looper runs 250 ms.
 */
package app.braredex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.TestLogin;
import app.TestScreens;
import app.android.common.App;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The connections overview from the home menu: a row per device the club offers and the
 * fitness-data link; a device links only with Bluetooth LE, the fitness-data link turns on.
 */
@RunWith(RobolectricTestRunner.class)
public class BrareDexActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // commit() stores the flags before the screen is opened.
        App.prefs.preferences.edit().putBoolean("feature.enable_progress_tracker", true)
                .putBoolean("feature.enable_neo_health_onyx", true).putBoolean("feature.enable_neo_health_pulse", true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The connections screen as the home menu opens it. */
    public static LinearLayout openConnections() throws Exception {
        // Public and static so other tests can open the same screen. It returns the list whose
        // children are the rows.
        BrareDexActivity connections = (BrareDexActivity) TestScreens.openFromHomeMenu(R.string.connections);
        return connections.findViewById(R.id.connections_list);
    }

    private static CheckBox link(LinearLayout rows, int row) {
        // Each row is a LinearLayout whose first child is the check box. The casts fail if that
        // layout changes.
        return (CheckBox) ((LinearLayout) rows.getChildAt(row)).getChildAt(0);
    }

    @Test
    public void linksAScaleOnlyWithBleAndTurnsTheFitnessLinkOn() throws Exception {
        LinearLayout rows = openConnections();
        assertEquals(3, rows.getChildCount());
        assertEquals(rows.getContext().getString(R.string.device_scale), link(rows, 0).getText().toString());

        // Without Bluetooth LE the switch is refused, told, and the row redrawn unchanged.
        link(rows, 0).setChecked(true);
        // The refusal is read from the latest alert dialog Robolectric recorded.
        assertEquals(rows.getContext().getString(R.string.error_need_ble_support_to_connect),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(link(rows, 0).isChecked());

        // Until this call the package manager reports no Bluetooth LE feature, which is why the
        // first attempt was refused.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        link(rows, 0).setChecked(true);
        assertTrue(link(rows, 0).isChecked());

        link(rows, 2).setChecked(true);
        // The link is checked only after 250 ms of main-looper time, so work it posts has run
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(link(rows, 2).isChecked());
    }
}
