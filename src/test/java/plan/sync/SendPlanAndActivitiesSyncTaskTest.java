/*
 * Inserts a plan instance and two activities straight into the app database, one activity flagged
 * as deleted. It then wires a SendPlanAndActivitiesSyncTask from a ComponentImpl, setting each
 * step's API, mapper and user details by hand, and runs it once. Results are checked against both
 * stores: the local rows must carry ids above zero, those ids must appear in the lists that the
 * server returns, and the deleted activity's row must be gone. longAt reads one column of a row by
 * its local _id and returns -1 when no such row exists.
 */
package plan.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import app.android.common.structure.domain.sync.task.activity.SendDeletedActivities;
import app.android.common.structure.domain.sync.task.activity.SendUnSyncedActivities;
import app.android.common.structure.domain.sync.task.activity.SendUpdatedActivities;
import app.android.common.structure.domain.sync.task.briberio.SendDeletedPlanInstances;
import app.android.common.structure.domain.sync.task.briberio.SendUnsyncedPlanInstances;
import app.android.common.structure.domain.sync.task.briberio.SendUpdatedPlanInstances;
import app.android.common.structure.domain.sync.task.elralor.send.SendAllUserPlanDefinitions;
import app.briberio.BribeRio;
import app.briberio.BribeRioMapper;
import app.briberio.api.BribeRioApi;
import app.common.base.domain.model.time.Duration;
import app.component.ComponentImpl;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.sets.SetType;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import i.a.b.d.b.c.activity.response.ActivityApiResponseParser;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** Sends a plan instance and its activities made here to the server, and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class SendPlanAndActivitiesSyncTaskTest {

    private StubServer server;
    /**
     * Built fresh in setUp around the app graph; it supplies the mappers, APIs, user details and
     * client used by every helper.
     */
    private ComponentImpl component;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // the seed's member anna (id 1) is the logged-in user: plan instances need a user
        App.prefs.ensureLoaded();
        // commit() writes synchronously, so the user id is stored before the component reads it.
        App.prefs.sharedPreferences.edit().putLong("profile.userid", 1L).commit();
        component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
        db = AppComponentHolder.getAppGraph().database();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void planInstanceAndActivitiesReachTheServer() {
        // Read back through the component so the inserted rows carry the same id the sync steps
        // will use; the row constructors take an int.
        int userId = (int) component.getUserDetails().getUserId();
        // insert returns the new local row id, or -1 on failure; planRow is later used as the _id
        // key in longAt.
        long planRow = db.insert("plan_instance", null, new BribeRioMapper().toContentValues(
                new BribeRio(null, null, 3L, 12L, Timestamp.now(), Timestamp.now(), userId, false, true)));
        long sentRow = db.insert("actinst", null, component.getActivityMapper().toContentValues(activity(userId, false)));
        // deleted before it was ever sent: only removed here, nothing goes to the server
        long neverSentRow = db.insert("actinst", null, component.getActivityMapper().toContentValues(activity(userId, true)));

        SendPlanAndActivitiesSyncTask task = newTask();
        // The sync must finish with a non-null result before any row is read back.
        assertNotNull(task.sync().toBlocking().value());

        // Reads the plan_inst_id column of the inserted row, which the test expects the sync to
        // fill with a positive value.
        long planId = longAt("plan_instance", "plan_inst_id", planRow);
        assertTrue("plan instance got the server's id", planId > 0);
        boolean listed = false;
        for (BribeRio p : component.getBribeRioApi().get().toBlocking().value()) {
            // The |= keeps a match found on any earlier item; the null check comes first because
            // comparing a null boxed id with a long would unbox it and throw.
            listed |= p.bribeRioId != null && p.bribeRioId == planId;
        }
        assertTrue("plan instance on the server", listed);

        long activityId = longAt("actinst", "actinstid", sentRow);
        assertTrue("activity got the server's id", activityId > 0);
        boolean found = false;
        for (Activity2 a : activityApi().get().toBlocking().value()) {
            // Same scan as for plan instances, over the activities the server returns.
            found |= a.getRemoteId() != null && a.getRemoteId() == activityId;
        }
        assertTrue("activity on the server", found);
        // -1 means longAt found no row with that _id, so the never-sent activity was deleted
        // locally.
        assertEquals(-1L, longAt("actinst", "_id", neverSentRow));
    }

    private SendPlanAndActivitiesSyncTask newTask() {
        SendPlanAndActivitiesSyncTask task = new SendPlanAndActivitiesSyncTask();
        SendAllUserPlanDefinitions planDefinitions = component.getSendAllUserPlanDefinitions();
        // The used repository is taken from the component and assigned to the step so that the
        // next line gives a database to the instance the step actually holds.
        planDefinitions.usedRepository = component.getUsedElraLorRepository();
        // the graph leaves the used plan store without its database
        planDefinitions.usedRepository.database = db;
        task.sendAllUserPlanDefinitions = planDefinitions;
        task.sendUnsyncedPlanInstances = planSteps(new SendUnsyncedPlanInstances());
        task.sendUpdatedPlanInstances = planSteps(new SendUpdatedPlanInstances());
        task.sendDeletedPlanInstances = planSteps(new SendDeletedPlanInstances());
        task.sendUnSyncedActivities = activitySteps(new SendUnSyncedActivities());
        task.sendUpdatedActivities = activitySteps(new SendUpdatedActivities());
        task.sendDeletedActivities = activitySteps(new SendDeletedActivities());
        task.mActivityHeartRateSessionSyncTask = component.getActivityHeartRateSessionSyncTask();
        return task;
    }

    /**
     * Generic, so one helper returns each plan step as its own type. instanceof picks which fields
     * to set, and the else branch casts to SendDeletedPlanInstances, so any other type throws
     * ClassCastException. Each step gets the API, that API's mMapper and the component's user
     * details.
     */
    private <T> T planSteps(T step) {
        BribeRioApi api = component.getBribeRioApi();
        if (step instanceof SendUnsyncedPlanInstances) {
            ((SendUnsyncedPlanInstances) step).api = api;
            ((SendUnsyncedPlanInstances) step).mapper = api.mMapper;
            ((SendUnsyncedPlanInstances) step).userDetails = component.getUserDetails();
        } else if (step instanceof SendUpdatedPlanInstances) {
            ((SendUpdatedPlanInstances) step).api = api;
            ((SendUpdatedPlanInstances) step).mapper = api.mMapper;
            ((SendUpdatedPlanInstances) step).userDetails = component.getUserDetails();
        } else {
            ((SendDeletedPlanInstances) step).api = api;
            ((SendDeletedPlanInstances) step).mapper = api.mMapper;
            ((SendDeletedPlanInstances) step).userDetails = component.getUserDetails();
        }
        return step;
    }

    /**
     * Same pattern as planSteps for the three activity steps; each call to activityApi() builds a
     * new repository, so no two steps share one.
     */
    private <T> T activitySteps(T step) {
        if (step instanceof SendUnSyncedActivities) {
            ((SendUnSyncedActivities) step).api = activityApi();
            ((SendUnSyncedActivities) step).activityMapper = component.getActivityMapper();
            ((SendUnSyncedActivities) step).userDetails = component.getUserDetails();
        } else if (step instanceof SendUpdatedActivities) {
            ((SendUpdatedActivities) step).api = activityApi();
            ((SendUpdatedActivities) step).activityMapper = component.getActivityMapper();
            ((SendUpdatedActivities) step).userDetails = component.getUserDetails();
        } else {
            ((SendDeletedActivities) step).api = activityApi();
            ((SendDeletedActivities) step).activityMapper = component.getActivityMapper();
            ((SendDeletedActivities) step).userDetails = component.getUserDetails();
        }
        return step;
    }

    /**
     * Builds an ActivityRepository by hand on the component's client, parser and mapper; the test
     * also uses it to read the server's activities.
     */
    private ActivityRepository activityApi() {
        ActivityRepository api = new ActivityRepository();
        api.mApiClient = component.getApiClient();
        api.mApiResponseParser = new ActivityApiResponseParser();
        api.mActivityMapper = component.getActivityMapper();
        return api;
    }

    /**
     * Only the user id and the deleted flag vary, so the sent and never-sent rows differ in that
     * flag alone.
     */
    private static Activity2 activity(int userId, boolean deleted) {
        return new Activity2(null, null, 77L, userId, 30, 0,
                new Duration(600, TimeUnit.SECONDS), true, 120,
                new Speed(10f, SpeedUnit.KMH), new Distance(2.5f, DistanceUnit.KM),
                null, 0L, null, 0L, null, 1, Timestamp.now(), Timestamp.now(), null, SetType.REPS,
                "run", null, null, null, false, null, true, deleted);
    }

    /**
     * Looks the row up by _id. moveToFirst() is false when nothing matches, giving -1, and finally
     * closes the cursor even if reading throws.
     */
    private long longAt(String table, String column, long rowId) {
        Cursor c = db.query(table, new String[]{column}, "_id = ?", new String[]{String.valueOf(rowId)}, null, null, null);
        try {
            return c.moveToFirst() ? c.getLong(0) : -1L;
        } finally {
            c.close();
        }
    }
}
