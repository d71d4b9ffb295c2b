/*
 * Drives the splash and login screen through Robolectric against a stub server that is started
 * before each test and stopped after it. The tests check three outcomes: a valid e-mail and
 * password end with the app's stored login flag set, a malformed e-mail is flagged on its field
 * and logs no one in, and Back leaves the open form for the carousel state. Each login test
 * reaches the form through fillAndLogIn, which reads the fragment's state through fragment(). A
 * separate test checks the access presenter's Settings builder without using the screen.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kotlin.Unit;

import app.TestLogin;
import app.android.common.App;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import velrato.android.virtuagym.structure.presentation.widget.splashscreen.view.AccessFragment;

/** The fitness splash screen: the carousel, then the e-mail login form over it. */
@RunWith(RobolectricTestRunner.class)
public class AccessActivityTest {

    private StubServer server;
    private ActivityController<AccessActivity> controller;
    private AccessActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // setup() takes the activity through create, start and resume, so the fragment and its
        // carousel exist before any test looks them up.
        controller = Robolectric.buildActivity(AccessActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The activity runs through its closing lifecycle before the stub server stops, and setUp
        // creates both again, so each test starts with fresh ones.
        controller.pause().stop().destroy();
        server.stop();
    }

    private AccessFragment fragment() {
        // The fragment is looked up by its container id on every call rather than kept, and the
        // cast fails if another fragment type sits there.
        return (AccessFragment) activity.getSupportFragmentManager().findFragmentById(R.id.access_fragment);
    }

    private void fillAndLogIn(String email, String password) {
        // The same button is clicked twice: the first click only opens the form, as the state
        // check confirms, and the second click submits the filled fields.
        activity.findViewById(ViewIds.login_button).performClick();
        assertEquals(AccessFragment.AnimationState.LOGIN, fragment().getAnimationState());
        ((EditText) activity.findViewById(ViewIds.email)).setText(email);
        ((EditText) activity.findViewById(ViewIds.password)).setText(password);
        activity.findViewById(ViewIds.login_button).performClick();
    }

    @Test
    public void theLoginFormLogsIn() throws Exception {
        assertNotNull(fragment().carouselFragment);
        fillAndLogIn("anna@example.com", "anna-pass-1");
        TestLogin.waitFor(() -> App.prefs.isLoggedIn());
        assertTrue(App.prefs.isLoggedIn());
    }

    @Test
    public void anInvalidEmailIsMarkedAndNotSent() throws Exception {
        fillAndLogIn("anna.example.com", "anna-pass-1");
        // The real-time pause gives any request a chance to happen, and idle() then runs the
        // main-thread work it posted, so the not-logged-in check does not pass merely because
        // nothing had run yet.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(((EditText) activity.findViewById(ViewIds.email)).getError());
        assertFalse(App.prefs.isLoggedIn());

        // Back from the open form must return the fragment to its INITIAL state instead of leaving
        // the screen.
        activity.onBackPressed();
        assertEquals(AccessFragment.AnimationState.INITIAL, fragment().getAnimationState());
    }

    @Test
    public void smartLockChosenOnceIsNotKeptForTheNextSettings() {
        // A Kotlin builder lambda called from Java must return Unit.INSTANCE. The first build
        // turns Smart Lock on, and the second, built with an empty lambda, must find it off again.
        assertTrue(AccessPresenter.Settings.build(builder -> {
            builder.useGoogleSmartLock();
            return Unit.INSTANCE;
        }).isGoogleSmartLockEnabled);
        assertFalse(AccessPresenter.Settings.build(builder -> Unit.INSTANCE).isGoogleSmartLockEnabled);
        // the club screens pick on the shared builder itself, and each build starts from none too
        assertTrue(AccessPresenter.Settings.Companion.useGoogleSmartLock().build().isGoogleSmartLockEnabled);
        assertFalse(AccessPresenter.Settings.Companion.build().isGoogleSmartLockAutoLoginEnabled);
    }
}
