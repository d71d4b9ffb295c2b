package app.notification.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.TestApplication;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.domain.notification.NotificationModel;
import app.notification.response.NotificationResponseParser;
import app.platform.club.feature.domain.model.notification.NotificationMapper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.TestLogin;
import stubserver.StubServer;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class NotificationApiTest {

    private StubServer server;
    private NotificationApi api;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        RequestCallFactory factory = new RequestCallFactory();
        factory.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        factory.cache = new ErrorReporter();
        api = new NotificationApi();
        api.mApiClient = factory;
        api.responseParser = new NotificationResponseParser();
        api.notificationMapper = new NotificationMapper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void inboxIsFetchedAndANotificationMarkedViewedAndClicked() {
        List<NotificationModel> inbox = api.get().toBlocking().value();
        assertEquals(1, inbox.size());
        NotificationModel notification = inbox.get(0);
        assertEquals("Your class starts in one hour", notification.text);
        assertFalse(notification.viewed);

        notification.viewed = true;
        notification.clicked = true;
        assertTrue(api.updateNotification(notification).toBlocking().value().isSuccessful());

        NotificationModel updated = api.get().toBlocking().value().get(0);
        assertTrue(updated.viewed);
        assertTrue(updated.clicked);
    }
}
