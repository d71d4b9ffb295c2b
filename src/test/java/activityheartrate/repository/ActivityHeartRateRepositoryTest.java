package activityheartrate.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import activityheartrate.parser.ActivityHeartRateApiResponseParser;
import app.TestApplication;
import app.activity.db.Activity2;
import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.common.base.domain.model.time.Duration;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.model.activity.ActivityInfo;
import app.sets.SetType;
import model.heartrate.HeartRate;
import model.heartrate.HeartRateJsonParser;
import model.heartrate.HeartRateSession;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** An activity's heart-rate session: posted from the device, read back by the activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ActivityHeartRateRepositoryTest {

    private StubServer server;
    private ActivityHeartRateRepository repository;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        Application application = RuntimeEnvironment.getApplication();
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
        RequestCallFactory factory = new RequestCallFactory();
        factory.resourceProvider = new ResourceRetrieverImpl(application);
        factory.cache = new ErrorReporter();
        repository = new ActivityHeartRateRepository();
        repository.mApiClient = factory;
        repository.mApiResponseParser = new ActivityHeartRateApiResponseParser();
        repository.mHeartRateJsonParser = new HeartRateJsonParser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ActivityInfo activity(long localId, long remoteId) {
        Activity2 activity = new Activity2(localId, remoteId, 77L, 5, 30, 0,
                new Duration(600, TimeUnit.SECONDS), true, 120,
                new Speed(10f, SpeedUnit.KMH), new Distance(2.5f, DistanceUnit.KM),
                null, 0L, null, 0L, null, 1, Timestamp.now(), Timestamp.now(), null, SetType.REPS,
                null, null, null, null, false, null, false, false);
        return new ActivityInfo(activity, null);
    }

    @Test
    public void postedSessionIsReadBackWithItsSamples() {
        HeartRateSession recorded = new HeartRateSession(null, 42L, 42L,
                Arrays.asList(new HeartRate(95, 1000L), new HeartRate(131, 61000L)), true);
        assertTrue(repository.post(recorded).toBlocking().value().isSuccessful());

        HeartRateSession read = repository.get(activity(42L, 42L)).toBlocking().value();

        assertEquals(Long.valueOf(42L), read.activityRemoteId);
        assertEquals(2, read.heartRates.size());
        assertEquals(131, read.heartRates.get(1).bpm);
        assertEquals(61000L, read.heartRates.get(1).timestamp);
    }

    @Test
    public void activityWithoutRecordingHasNoSession() {
        assertNull(repository.get(activity(8L, 9L)).toBlocking().value());
    }

    @Test(expected = IllegalArgumentException.class)
    public void missingActivityIsRefused() {
        repository.get(null);
    }
}
