/*
 * Edits the stub server's seed so the first seeded user allows one device and already has one
 * install, then logs in through the login screen. The login should open the device picker, showing
 * the server's message and the install to swap. Picking it opens a confirmation dialog, and
 * confirming completes the login. Each dialog is waited for by type through the latest dialog that
 * Robolectric recorded.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.cma.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.TestLogin;
import app.android.common.App;
import app.ids.ViewIds;
import app.widget.dialog.limiteddevicelogin.LimitedDeviceItemPickerDialog;
import stubserver.StubServer;
import ui.dialog.TextPairDialog;

/** Login on an account at its device limit: the installs to swap are offered, and swapping one logs in. */
@RunWith(RobolectricTestRunner.class)
public class CmaAccessDeviceLimitTest {

    private StubServer server;
    private ActivityController<CmaAccessActivity> controller;
    private CmaAccessActivity activity;

    @Before
    public void setUp() throws Exception {
        // The shared seed file is read but never changed; the edited copy goes to a temporary file
        // that only this server uses.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        // The login below is assumed to be this first seeded user.
        JsonObject anna = seed.getAsJsonArray("users").get(0).getAsJsonObject();
        anna.addProperty("max_devices", 1);
        JsonArray installs = new JsonArray();
        installs.add("old-phone");
        anna.add("installs", installs);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        // The server is started from the edited temporary seed rather than the default one.
        server = TestLogin.startServer(file);
        controller = Robolectric.buildActivity(CmaAccessActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private Dialog waitForDialog(Class<?> type) throws InterruptedException {
        // Waits until the newest dialog is of the given type; earlier dialogs are ignored.
        TestLogin.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void swappingTheOfferedInstallLogsIn() throws Exception {
        ((TextView) activity.findViewById(ViewIds.email)).setText("anna@example.com");
        ((TextView) activity.findViewById(ViewIds.password)).setText("anna-pass-1");
        activity.findViewById(ViewIds.login_button).performClick();

        Dialog picker = waitForDialog(LimitedDeviceItemPickerDialog.class);
        assertTrue(picker instanceof LimitedDeviceItemPickerDialog);
        // The server's whole explanation shows before the list.
        TextView explanation = picker.findViewById(android.R.id.message);
        assertTrue(explanation.isShown());
        assertEquals("This account is in use on the maximum number of devices", explanation.getText().toString());
        // While the picker is open the login is still pending.
        assertFalse(App.prefs.isLoggedIn());
        ListView installs = picker.findViewById(android.R.id.list);
        // Position 0 is the only install in the seed: the old phone.
        shadowOf(installs).performItemClick(0);

        TextPairDialog confirm = (TextPairDialog) waitForDialog(TextPairDialog.class);
        // The listener is called directly instead of clicking the dialog's positive button.
        confirm.listener.onPositiveButtonClicked(confirm);
        TestLogin.waitFor(() -> App.prefs.isLoggedIn());
        assertTrue(App.prefs.isLoggedIn());
    }
}
