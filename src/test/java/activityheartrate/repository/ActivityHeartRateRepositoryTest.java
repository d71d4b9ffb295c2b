/*
 * Runs the heart-rate repository taken from the app's dependency graph against a local stub
 * server. setUp starts the server from its seed and stores the server's base URL in the platform
 * URL pref, then fetches the repository from the graph; tearDown stops the server after each test.
 * The first case builds an activity in memory and expects a null session from the blocking call.
 * The second expects null input to be refused with IllegalArgumentException.
 */
package activityheartrate.repository;

import static org.junit.Assert.assertNull;


import app.component.ComponentImpl;
import sync.elralor.download.AppComponentHolder;
import app.activity.db.Activity2;
import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.common.base.domain.model.time.Duration;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.model.activity.ActivityInfo;
import app.sets.SetType;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** An activity's heart-rate session read from the server: none without a recording; an activity is needed. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHeartRateRepositoryTest {

    private StubServer server;
    private ActivityHeartRateRepository repository;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port; its actual address is read back with baseUrl().
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
        // The graph is cast to its implementation to reach the repository getter.
        repository = ((ComponentImpl) AppComponentHolder.getAppGraph()).getActivityHeartRateRepository();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the two ids vary between calls; every other field of the activity is fixed.
     */
    private static ActivityInfo activity(long localId, long remoteId) {
        Activity2 activity = new Activity2(localId, remoteId, 77L, 5, 30, 0,
                new Duration(600, TimeUnit.SECONDS), true, 120,
                new Speed(10f, SpeedUnit.KMH), new Distance(2.5f, DistanceUnit.KM),
                null, 0L, null, 0L, null, 1, Timestamp.now(), Timestamp.now(), null, SetType.REPS,
                null, null, null, null, false, null, false, false);
        return new ActivityInfo(activity, null);
    }

    @Test
    public void activityWithoutRecordingHasNoSession() {
        // toBlocking().value() waits for the single result, so the assertion sees the loaded value
        // rather than a pending one.
        assertNull(repository.get(activity(8L, 9L)).toBlocking().value());
    }

    @Test(expected = IllegalArgumentException.class)
    public void missingActivityIsRefused() {
        // There is no assertion; the test passes only if this call itself throws
        // IllegalArgumentException.
        repository.get(null);
    }
}
