package app.workout.history.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.activity.db.Activity2;
import app.android.common.App;
import app.briberio.BribeRio;
import app.briberio.BribeRioMapper;
import app.common.base.domain.model.time.Duration;
import app.component.ComponentImpl;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.sets.SetType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** The workout history: a plan instance with its activity counts; deleting its rest, then all of it. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutHistoryModelTest {

    private static final long DAY = 24L * 3600 * 1000;

    private StubServer server;
    private ComponentImpl component;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        App.prefs.ensureLoaded();
        App.prefs.sharedPreferences.edit().putLong("profile.userid", 1L).commit();
        component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
        db = AppComponentHolder.getAppGraph().database();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deletingTheRestKeepsThePlanAndDeletingAllRemovesIt() throws Exception {
        WorkoutHistoryModel model = component.getWorkoutHistoryModel();
        long now = System.currentTimeMillis();
        ContentValues plan = new ContentValues();
        plan.put("planid", 9301);
        plan.put("name", "Starter plan");
        db.insert("plan", null, plan);
        long planRow = db.insert("plan_instance", null, new BribeRioMapper().toContentValues(new BribeRio(null, null, null,
                9301L, Timestamp.fromMillis(now - 7 * DAY), Timestamp.fromMillis(now + 21 * DAY), 1, false, true)));
        activity(planRow, now - 2 * DAY, true);
        activity(planRow, now + DAY, false);
        activity(planRow, now + 2 * DAY, false);
        // the instance reaches the server first, so its delete has something to delete
        component.getSendPlanAndActivitiesSyncTask().sync().toBlocking().value();

        List<WorkoutHistoryItem> items = findAll(model, planRow);
        assertEquals(1, items.size());
        WorkoutHistoryItem item = items.get(0);
        assertEquals("Starter plan", item.planName);
        assertEquals(3, item.activityCount);
        assertEquals("done", 1, item.durationMinutes);
        assertTrue(item.remoteBribeRioId > 0);

        // from today on: two of three activities, so only those go
        await(model.deleteBribeRioForTodayAndFuture(item));
        assertEquals(1, count("actinst", "planinst_local_id = ? AND deleted = 0", planRow));
        assertEquals(1, findAll(model, planRow).size());

        // the rest of the plan: all of its activities, so the instance goes too
        List<Activity2> left = component.getActivityRepository().findAllFromDate(Timestamp.fromMillis(now - 30 * DAY),
                planRow, item.remoteBribeRioId).toBlocking().value();
        assertEquals(1, left.size());
        WorkoutHistoryItem again = findAll(model, planRow).get(0);
        again.activityCount = 1;
        await(model.deleteDataOfPlan(left, again));
        assertTrue(findAll(model, planRow).isEmpty());

        component.getSendPlanAndActivitiesSyncTask().sync().toBlocking().value();
        for (BribeRio p : component.getBribeRioApi().get().toBlocking().value()) {
            assertTrue("the server no longer lists it", p.bribeRioId == null || p.bribeRioId != item.remoteBribeRioId);
        }
    }

    /** The model hands its results to the main thread: run its looper until one arrives. */
    private static void await(rx.Single<?> single) throws InterruptedException {
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        single.subscribe(result -> done.set(true));
        for (int i = 0; i < 200 && !done.get(); i++) {
            Thread.sleep(25);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(done.get());
    }

    /** The user's history rows of this plan instance (other tests may leave instances of the user behind). */
    private List<WorkoutHistoryItem> findAll(WorkoutHistoryModel model, long planRow) throws InterruptedException {
        List<WorkoutHistoryItem> all = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.repository.findAll(1L, continuation));
        List<WorkoutHistoryItem> mine = new java.util.ArrayList<>();
        for (WorkoutHistoryItem item : all) {
            if (item.localId == planRow) mine.add(item);
        }
        return mine;
    }

    private void activity(long planRow, long when, boolean done) {
        Activity2 a = new Activity2(null, null, 77L, 1, 30, 0, new Duration(600, TimeUnit.SECONDS), true, 120,
                new Speed(10f, SpeedUnit.KMH), new Distance(2.5f, DistanceUnit.KM), null, 0L, null, 0L, null, 1,
                Timestamp.fromMillis(when), Timestamp.now(), null, SetType.REPS, "run", null, null, null, false, null, true, false);
        ContentValues values = component.getActivityMapper().toContentValues(a);
        values.put("timestamp", when);
        values.put("planinst_local_id", planRow);
        values.put("done", done ? 1 : 0);
        db.insert("actinst", null, values);
    }

    private int count(String table, String where, long arg) {
        try (Cursor c = db.query(table, null, where, new String[]{String.valueOf(arg)}, null, null, null)) {
            return c.getCount();
        }
    }
}
