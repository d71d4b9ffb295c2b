/*
 * Checks that the user repository from the app graph can change the current user's e-mail on the
 * stub server and read the new address back. setUp stores a basic-auth profile and password in the
 * preferences and then prepares the platform client before creating the repository. The test reads
 * the current user, changes its e-mail, and sends it with putEmail. It then reads the user again.
 */
package app.user.repository;

import static org.junit.Assert.assertEquals;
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

/** The current user of the app's graph: an e-mail change is read back. */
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
        // The graph's result is cast to UserRepositoryImpl, so the test relies on that concrete
        // type being returned.
        users = (UserRepositoryImpl) ((ComponentImpl) AppComponentHolder.getAppGraph()).createSyveVioApi();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anEmailChangeIsReadBack() {
        UserModel anna = users.getCurrent().toBlocking().value();
        anna.email = "annie@example.com";

        // The put must report a successful response before the stored profile is changed.
        assertTrue(users.putEmail(anna).toBlocking().value().isSuccessful());
        // The profile.email preference is updated to the new address before the second read, so
        // local state matches what the server now holds.
        App.AppPrefs.preferences.edit().putString("profile.email", "annie@example.com").commit();
        assertEquals("annie@example.com", users.getCurrent().toBlocking().value().email);
    }
}
