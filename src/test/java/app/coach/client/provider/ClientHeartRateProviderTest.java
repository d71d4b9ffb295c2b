package app.coach.client.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import activityheartrate.parser.ActivityHeartRateApiResponseParser;
import activityheartrate.repository.ActivityHeartRateRepository;
import app.TestLogin;
import app.activity.db.Activity2;
import app.android.common.structure.data.network.BaseCallFactory;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.common.base.domain.model.time.Duration;
import app.component.ComponentImpl;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.model.activity.ActivityInfo;
import app.sets.SetType;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import model.heartrate.HeartRate;
import model.heartrate.HeartRateJsonParser;
import model.heartrate.HeartRateSession;
import okhttp3.OkHttpClient;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** A coach acting for a client reads the heart rate of the client's activity, built by the graph. */
@RunWith(RobolectricTestRunner.class)
public class ClientHeartRateProviderTest {

    private StubServer server;
    private OkHttpClient appClient;
    private ComponentImpl component;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        appClient = BaseCallFactory.client;
        component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
    }

    @After
    public void tearDown() {
        BaseCallFactory.client = appClient;
        server.stop();
    }

    private static void signedInAs(String email, String password) {
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials(email, password, null, null, 0, null))).build();
    }

    private static ActivityInfo activity(long remoteId) {
        Activity2 activity = new Activity2(remoteId, remoteId, 77L, 5, 30, 0,
                new Duration(1800, TimeUnit.SECONDS), true, 250,
                new Speed(10f, SpeedUnit.KMH), new Distance(5f, DistanceUnit.KM),
                null, 0L, null, 0L, null, 1, Timestamp.now(), Timestamp.now(), null, SetType.REPS,
                null, null, null, null, false, null, false, false);
        return new ActivityInfo(activity, null);
    }

    @Test
    public void theCoachReadsTheHeartRateOfTheClientsRun() {
        // the client's watch recorded her morning run (activity 9001 of the seed)
        signedInAs("anna@example.com", "anna-pass-1");
        ActivityHeartRateRepository own = new ActivityHeartRateRepository();
        own.mApiClient = component.getApiClient();
        own.mApiResponseParser = new ActivityHeartRateApiResponseParser();
        own.mHeartRateJsonParser = new HeartRateJsonParser();
        assertTrue(own.post(new HeartRateSession(null, 9001L, 9001L,
                Arrays.asList(new HeartRate(120, 1000L), new HeartRate(148, 61000L)), true)).toBlocking().value().isSuccessful());

        // the coach, signed in, acts for her
        signedInAs("coach@example.com", "coach-pass-2");
        ClientRequestFactory provider = component.getClientHeartRateProvider();
        CoachClient anna = new CoachClient();
        anna.userId = 1L;
        anna.memberId = 501L;
        anna.clubId = 10L;
        provider.coachClient = anna;
        HeartRateSession read = provider.get(activity(9001L)).toBlocking().value();
        assertEquals(2, read.heartRates.size());
        assertEquals(148, read.heartRates.get(1).bpm);
        // an activity of hers without a recording has no session
        assertNull(provider.get(activity(9002L)).toBlocking().value());
    }
}
