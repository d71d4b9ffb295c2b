package app.user.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.component.ComponentImpl;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import user.model.UserModel;
import app.api.response.ApiResponse;

/** The current user of the app's graph: read, update, and an e-mail change to an address already in use. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryImplTest {

    private StubServer server;
    private UserRepositoryImpl users;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putString("profile.email", "anna@example.com")
                .putString("profile.authtype", "authtype.basic").commit();
        App.AppPrefs.putPassword("anna-pass-1");
        // the platform client signed as the user, as the app sets it up for its first screen
        ((ComponentImpl) AppComponentHolder.getAppGraph()).getSyncApiConfig();
        users = (UserRepositoryImpl) ((ComponentImpl) AppComponentHolder.getAppGraph()).createSyveVioApi();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anUpdateIsReadBack() {
        UserModel anna = users.getCurrent().toBlocking().value();
        assertEquals("Anna", anna.firstName);
        anna.firstName = "Annie";

        assertTrue(users.putCurrent(anna).toBlocking().value().isSuccessful());
        assertEquals("Annie", users.getCurrent().toBlocking().value().firstName);
    }

    @Test
    public void anEmailInUseIsRefusedAndTheOldOneKept() {
        UserModel anna = users.getCurrent().toBlocking().value();
        anna.email = "coach@example.com";

        ApiResponse response = users.putEmail(anna).onErrorReturn(e -> null).toBlocking().value();
        assertFalse(response != null && response.isSuccessful());
        assertEquals("anna@example.com", users.getCurrent().toBlocking().value().email);
    }
}
