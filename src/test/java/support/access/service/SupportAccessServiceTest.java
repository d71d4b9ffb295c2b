package support.access.service;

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

/** The member grants the club's support staff access to the account, reads it back and revokes it. */
@RunWith(RobolectricTestRunner.class)
public class SupportAccessServiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putString("profile.email", "anna@example.com")
                .putString("profile.authtype", "authtype.basic").commit();
        App.AppPrefs.putPassword("anna-pass-1");
        // the platform client signed as the user, as the app sets it up for its first screen
        ((ComponentImpl) AppComponentHolder.getAppGraph()).getSyncApiConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void grantIsReadBackAndRevoked() {
        SupportAccessService service = new SupportAccessService();
        service.mApiClient = ((ComponentImpl) AppComponentHolder.getAppGraph()).getApiClient();

        assertTrue(service.grantAccess(10).toBlocking().single().isSuccessful());
        assertTrue(service.getAccessDetails(10).toBlocking().single().body.contains("\"grant_access\":true"));
        assertTrue(service.revokeAccess(10).toBlocking().single().isSuccessful());
        assertTrue(service.getAccessDetails(10).toBlocking().single().body.contains("\"grant_access\":false"));
    }
}
