/*
 * Drives the login screen, which is also the launcher activity, against the stub server. Fields
 * are filled in and buttons clicked on the real views, and the outcome is read from the stored
 * login state, from the next service or activity the shadows record, and from preferences. It
 * covers email login with the first sync, push device registration, the launcher sending a
 * logged-in user to home, sign-up, the custom-id sign-up route, the forgotten-password page, and
 * an empty password. One route is forced by swapping the presenter's view for a proxy.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.cma.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.TestLogin;
import app.access.cma.presenter.CmaAccessPresenter;
import app.android.common.App;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.structure.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;
import velrato.android.virtuagym.structure.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity;

/** The launcher, the club-member login screen: e-mail + password login against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CmaAccessActivityTest {

    private StubServer server;
    private ActivityController<CmaAccessActivity> controller;
    private CmaAccessActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // setup() runs create, start and resume, so the views are ready to type into.
        controller = Robolectric.buildActivity(CmaAccessActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The activity is taken down in lifecycle order before the server stops.
        controller.pause().stop().destroy();
        server.stop();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the state after the wait, so the caller's assert fails if login never happened.
     */
    private boolean waitForLogin() throws InterruptedException {
        TestLogin.waitFor(() -> App.prefs.isLoggedIn());
        return App.prefs.isLoggedIn();
    }

    @Test
    public void loginRunsTheFirstSyncAndOpensHomeWhenItFinishes() throws Exception {
        type(ViewIds.email, "anna@example.com");
        type(ViewIds.password, "anna-pass-1");
        activity.findViewById(ViewIds.login_button).performClick();

        assertTrue(waitForLogin());
        // Login should start the sync service; its action is the name of the sync type.
        TestLogin.waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedService() != null);
        Intent sync = shadowOf(activity.getApplication()).peekNextStartedService();
        assertEquals(SyncService.SyncType.AFTER_AUTHENTICATION_SYNC.name(), sync.getAction());

        // The helper is expected to finish that sync; it returns the screen started afterwards.
        Intent next = TestLogin.syncAfterLogin(activity);
        assertTrue(next.getComponent().getClassName().endsWith(".HomeActivity"));
    }

    @Test
    public void loginRegistersTheDeviceForPushes() throws Exception {
        // A push token is stored before login; the registration's stored id shows that the device
        // was registered.
        App.AppPrefs.putString(DeviceRegistrationDataMapper.TOKEN_KEY, "push-token-1");
        type(ViewIds.email, "anna@example.com");
        type(ViewIds.password, "anna-pass-1");
        activity.findViewById(ViewIds.login_button).performClick();

        assertTrue(waitForLogin());
        TestLogin.waitFor(() -> App.prefs.getString(DeviceRegistrationDataMapper.ID_KEY) != null);
        assertFalse(App.prefs.getString(DeviceRegistrationDataMapper.ID_KEY).isEmpty());
    }

    @Test
    public void theLauncherOpensHomeOnceLoggedIn() throws Exception {
        // The package's launch intent must resolve to this activity, and the same intent is used
        // to open it again below.
        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(CmaAccessActivity.class.getName(), launcher.getComponent().getClassName());
        type(ViewIds.email, "anna@example.com");
        type(ViewIds.password, "anna-pass-1");
        activity.findViewById(ViewIds.login_button).performClick();
        assertTrue(waitForLogin());

        // A second instance, created while logged in, should start home without a login.
        CmaAccessActivity again = Robolectric.buildActivity(CmaAccessActivity.class, launcher).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".HomeActivity"));
    }

    @Test
    public void registerSignsUpWithTheTypedEmailAndLogsIn() throws Exception {
        type(ViewIds.email, "new@example.com");
        type(ViewIds.password, "new-pass-1");
        activity.findViewById(ViewIds.register_button).performClick();

        assertTrue(waitForLogin());
        // Sign-up keeps the typed e-mail in the profile preferences.
        assertEquals("new@example.com", App.AppPrefs.preferences.getString("profile.email", ""));
    }

    @Test
    public void registerOpensTheCustomIdSignUpWhereTheClubSignsUpByCustomId() {
        CmaAccessPresenter presenter = activity.getPresenter();
        CmaAccessPresenter.View screen = presenter.view;
        // The proxy answers only isCustomIdRegistrationEnabled, with true, and hands every other
        // call to the screen's real view.
        presenter.view = (CmaAccessPresenter.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CmaAccessPresenter.View.class}, (proxy, method, args) ->
                        method.getName().equals("isCustomIdRegistrationEnabled") ? Boolean.TRUE : method.invoke(screen, args));

        activity.findViewById(ViewIds.register_button).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CmaCustomRegistrationActivity.class.getName(), next.getComponent().getClassName());
        // The custom-id route opens its own sign-up screen and does not log in.
        assertFalse(App.prefs.isLoggedIn());
    }

    @Test
    public void forgotPasswordOpensThePlatformsResetPage() {
        activity.findViewById(ViewIds.forgot_password_button).performClick();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The reset page is built on the stub server's base URL and opened as a view intent.
        assertEquals(server.baseUrl() + "/user/password/forgot", page.getDataString());
    }

    @Test
    public void anEmptyPasswordSendsNoLogin() throws Exception {
        type(ViewIds.email, "anna@example.com");
        activity.findViewById(ViewIds.login_button).performClick();
        // There is no state to wait for when nothing should happen, so the test waits a fixed time
        // and then runs the main looper's pending work before it checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(App.prefs.isLoggedIn());
        // No login and no sync service started.
        assertNull(shadowOf(activity.getApplication()).peekNextStartedService());
    }
}
