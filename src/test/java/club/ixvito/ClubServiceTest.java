/*
 * Wires a ClubService by hand to a RequestCallFactory and checks that it fetches and maps the
 * clubs held by the seeded stub server. The service needs its API client, response parser, club
 * mapper and user details set before get() is called. A second test checks that a null request is
 * refused with a NullPointerException.
 */
package club.ixvito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.TestApplication;
import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.club.ClubRequest;
import app.common.core.structure.domain.model.club.ClubMapper;
import club.solbevex.ClubDetails;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ClubServiceTest {

    private StubServer server;
    private ClubService service;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        Application application = RuntimeEnvironment.getApplication();
        // Here the platform URL is stored with a trailing slash, unlike in the other stub setups.
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl() + "/");

        // The factory needs both a resource provider and an error reporter before it can build
        // calls; the service then uses it as its API client.
        RequestCallFactory factory = new RequestCallFactory();
        factory.resourceProvider = new ResourceRetrieverImpl(application);
        factory.cache = new ErrorReporter();
        service = new ClubService();
        service.mApiClient = factory;
        service.setApiResponseParser(new ClubRequest());
        service.setClubMapper(new ClubMapper());
        service.setUserDetails(new UserDetails());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void syncsTheClubsOfThePlatform() {
        // single() blocks for exactly one emission, the whole club list at once, and fails if the
        // stream emits more or none.
        List<ClubDetails> clubs = service.get().toBlocking().single();

        assertEquals(2, clubs.size());
        assertEquals(10, clubs.get(0).clubId);
        assertEquals("Harbour Gym", clubs.get(0).name);
        assertEquals("Leiden", clubs.get(0).city);
        assertEquals("NL", clubs.get(0).countryCode);
        // The first club has no phone number in the seed data, so hasPhoneNumber() must be false.
        assertTrue(!clubs.get(0).hasPhoneNumber());
    }

    @Test(expected = NullPointerException.class)
    public void unsetRequestIsRefused() {
        // A null request is rejected with a NullPointerException instead of being sent.
        service.executeGet(null);
    }
}
