/*
 * Runs the access interactor's login, sign-up and logout against the stub server, wired by hand
 * with the app's API components and a new session handler. Each call is made blocking, and the
 * tests check the response flags, the session state and the stored preferences. The cases covered
 * are a successful login followed by logout, a wrong password, sign-up followed by a second
 * sign-up with the same e-mail, and repeated failed logins.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.user.current.UserCurrentApiResponseParser;
import app.TestLogin;
import app.access.AccessRequester;
import app.access.ApiComponentFactory;
import app.access.DeviceSwapResponse;
import app.android.common.App;
import app.android.common.structure.data.api.ApiClient;
import app.api.RequestCallFactory;
import app.api.base.HttpRequester;
import app.api.error.ErrorReporter;
import app.data.common.AppPackage;
import app.session.impl.SessionHandlerImpl;
import stubserver.StubServer;
import user.model.UserModelMapper;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** Login, sign-up and logout of the access screens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccessInteractorTest {

    private StubServer server;
    private AccessInteractor interactor;
    private SessionHandlerImpl session;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // The API client gets a resource retriever on the Robolectric application, so it can read
        // app resources.
        ApiClient apiClient = new ApiClient();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        // The factory receives suppliers for the call factory, parser, mapper, package and
        // requester, and get() builds the requester.
        AccessRequester requester = ApiComponentFactory.create(() -> (RequestCallFactory) apiClient,
                UserCurrentApiResponseParser::new, UserModelMapper::new,
                () -> new AppPackage("com.example.app"), HttpRequester::new).get();
        session = new SessionHandlerImpl();
        interactor = new AccessInteractor(requester, session);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void emailLoginStartsTheSessionAndLogoutEndsIt() throws Exception {
        // toBlocking() waits for the single result; the third argument is null here.
        DeviceSwapResponse response = interactor.login("anna@example.com", "anna-pass-1", null).toBlocking().value();

        assertTrue(response.isSuccessful());
        assertEquals("anna", response.getUser().username);
        assertTrue(session.isLoggedIn());
        // A successful login stores the user id and the password in the app preferences as well as
        // starting the session.
        assertEquals(1L, App.prefs.getUserId());
        assertEquals("anna-pass-1", App.prefs.getPassword());

        // the clean steps hand their result to the main thread
        session.logout().subscribe();
        // Logout finishes on the main thread, so the test waits before it checks.
        TestLogin.waitFor(() -> !session.isLoggedIn());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void wrongPasswordIsUnauthorizedAndLeavesNoSession() {
        DeviceSwapResponse response = interactor.login("anna@example.com", "wrong", null).toBlocking().value();

        assertTrue(response.isUnauthorized());
        // A wrong password is unauthorized only; no device-limit choice is offered.
        assertFalse(response.hasLimitedDeviceResolution());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void signUpLooksUpTheIpCreatesTheUserAndLogsIn() {
        DeviceSwapResponse response = interactor.register("new@example.com", "new-pass-1", true).toBlocking().value();

        assertTrue(response.isSuccessful());
        assertEquals("new@example.com", response.getUser().email);
        assertTrue(session.isLoggedIn());

        DeviceSwapResponse again = interactor.register("new@example.com", "other-pass", true).toBlocking().value();
        // A second sign-up with the same e-mail is refused as already in use.
        assertTrue(again.isEmailInUse());
    }

    @Test
    public void tooManyFailedLoginsAreReported() {
        DeviceSwapResponse response = null;
        // Six wrong passwords in a row; only the last response is kept and checked.
        for (int i = 0; i < 6; i++) {
            response = interactor.login("anna@example.com", "wrong-" + i, null).toBlocking().value();
        }
        assertTrue(response.hasTooManyFailedLoginAttempts());
    }
}
