/*
 * Opens the custom-id login screen with registration info passed through its intent, so its fields
 * start filled. Against the stub server, it checks that signing in sets the stored login flag,
 * while a three-letter password leaves the flag unset. setUp gives each test a fresh server and
 * activity, and tearDown takes both down.
 */
package velrato.android.virtuagym.structure.presentation.screen.cma.customaccess.login.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.TestLogin;
import app.android.common.App;
import app.cma.registration.model.CmaCustomRegistrationInfo;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.common.structure.presentation.widget.edittext.RoundedCornersInputEditText;

/** Custom-id club access: connect an existing account to a club member, then log in. */
@RunWith(RobolectricTestRunner.class)
public class CmaCustomLoginActivityTest {

    private StubServer server;
    private ActivityController<CmaCustomLoginActivity> controller;
    private CmaCustomLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        CmaCustomRegistrationInfo info = new CmaCustomRegistrationInfo("M-1001", "Club Ten", "anna@example.com", "anna-pass-1");
        // The intent comes from the screen's own factory and carries the registration info that
        // fills in the fields.
        controller = Robolectric.buildActivity(CmaCustomLoginActivity.class,
                CmaCustomLoginActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), info)).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private boolean waitForLogin() throws InterruptedException {
        // Returns the flag as it stands after the wait, so a wait that ends without a login yields
        // false and the assertion fails.
        TestLogin.waitFor(() -> App.prefs.isLoggedIn());
        return App.prefs.isLoggedIn();
    }

    @Test
    public void theFieldsArePrefilledAndSignInConnectsAndLogsIn() throws Exception {
        activity.findViewById(ViewIds.sign_in_button).performClick();
        assertTrue(waitForLogin());
    }

    @Test
    public void aTooShortPasswordSendsNoLogin() throws Exception {
        ((RoundedCornersInputEditText) activity.findViewById(ViewIds.password_edit_text)).setInputText("abc");
        activity.findViewById(ViewIds.sign_in_button).performClick();
        // The real-time sleep followed by idle() gives any request, and the main-thread work it
        // posts, a chance to run, so the false flag shows that nothing logged in rather than that
        // nothing had run yet.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App.prefs.isLoggedIn());
    }
}
