package app.portal.api;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.api.response.ApiResponse;
import app.component.ComponentImpl;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** A coach signs up for a coaching portal with the survey's answers. */
@RunWith(RobolectricTestRunner.class)
public class PortalCreateApiTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        App.AppPrefs.preferences.edit().putLong("profile.userid", 2).putString("profile.email", "coach@example.com")
                .putString("profile.authtype", "authtype.basic").commit();
        App.AppPrefs.putPassword("coach-pass-2");
        // the platform client signed as the user, as the app sets it up for its first screen
        ((ComponentImpl) AppComponentHolder.getAppGraph()).getSyncApiConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePortalIsCreatedWithTheSurveyAnswers() throws Exception {
        PortalCreateApi api = new PortalCreateApi();
        api.mApiClient = ((ComponentImpl) AppComponentHolder.getAppGraph()).getApiClient();

        ApiResponse response = api.createPortal("Carl's Coaching", "+31 6 1234 5678", "10-25", false,
                Arrays.asList("weight_loss", "strength")).toBlocking().value();

        assertTrue(response.isSuccessful());
        assertTrue(response.body.contains("\"club_name\":\"Carl's Coaching\""));
        assertTrue(response.body.contains("\"survey_goals\":[\"weight_loss\",\"strength\"]"));
    }
}
