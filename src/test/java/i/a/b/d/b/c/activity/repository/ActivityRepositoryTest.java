/*
 * Posts an activity through ActivityRepository to the seeded stub server and finds it again in the
 * list the repository fetches. The repository is built by hand with a RequestCallFactory, the
 * activity response parser and an ActivityMapper whose units are fixed to km/h, km and kg, so
 * speed, distance and weight convert the same way on every run. The test then compares the ids,
 * repeat count, energy and duration of the listed copy with what was posted.
 */
package i.a.b.d.b.c.activity.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.TestApplication;
import app.activity.db.Activity2;
import app.activity.db.ActivityMapper;
import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.api.response.ApiResponse;
import app.common.base.domain.model.time.Duration;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import app.data.common.time.Timestamp;
import app.sets.SetType;
import i.a.b.d.b.c.activity.response.ActivityApiResponseParser;

import java.nio.file.Paths;
import java.util.List;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ActivityRepositoryTest {

    private StubServer server;
    private ActivityRepository repository;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        Application application = RuntimeEnvironment.getApplication();
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());

        RequestCallFactory factory = new RequestCallFactory();
        factory.resourceProvider = new ResourceRetrieverImpl(application);
        factory.cache = new ErrorReporter();
        ActivityMapper mapper = new ActivityMapper();
        // Fixing the units makes the mapper's results independent of the device's unit settings.
        mapper.speedUnit = SpeedUnit.KMH;
        mapper.distanceUnit = DistanceUnit.KM;
        mapper.weightUnit = WeightUnit.KG;
        repository = new ActivityRepository();
        repository.mApiClient = factory;
        repository.mApiResponseParser = new ActivityApiResponseParser();
        repository.mActivityMapper = mapper;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postedActivityComesBackInTheList() {
        // order 0 is a mistake the model checks for: it is sent as 1
        Activity2 activity = new Activity2(null, 4321L, 77L, 5, 30, 0,
                new Duration(600, TimeUnit.SECONDS), true, 120,
                new Speed(10f, SpeedUnit.KMH), new Distance(2.5f, DistanceUnit.KM),
                null, 0L, null, 0L, null, 0, Timestamp.now(), Timestamp.now(), null, SetType.REPS,
                "coach", "mine", null, null, false, "client-1", true, false);

        // The post must succeed before the list is read, because the list is the only place the
        // test finds the activity again.
        ApiResponse response = repository.post(activity).toBlocking().value();
        assertTrue(response.isSuccessful());

        List<Activity2> activities = repository.get().toBlocking().value();
        Activity2 found = null;
        // Every listed activity is checked and the last one with instance id 4321 wins, so a
        // duplicate on the server would not fail the test here.
        for (Activity2 a : activities) {
            // actInstId is a boxed value that can be null; checking it first keeps the ==
            // comparison from unboxing null.
            if (a.actInstId != null && a.actInstId == 4321L) {
                found = a;
            }
        }
        assertTrue("posted activity listed", found != null);
        assertEquals(77L, found.actDefId);
        // The repeat count comes back as 1.
        assertEquals(1, found.repeatCount);
        assertEquals(120, found.energy.value);
        // The 600-second duration made from TimeUnit.SECONDS comes back as 600 seconds.
        assertEquals(600, found.duration.getSeconds());
    }
}
