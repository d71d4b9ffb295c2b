/*
 * Schedules a two-day plan, repeated for two weeks, through the list, detail and schedule screens.
 * It checks the rows written to plan_instance and actinst with raw SQL, then what the server holds
 * after two sync runs. The flow first clicks schedule with no day chosen, which must only toast.
 * It then picks a start date in the date dialog, ticks two weekday toggles and schedules. Next it
 * builds a ComponentImpl over the app graph, runs the send sync task and reads back the BribeRio
 * items and the activities. The helpers find, a depth-first search through the view tree, and
 * count back these steps.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.schedule.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;


import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.activity.db.Activity2;
import app.briberio.BribeRio;
import app.component.ComponentImpl;
import app.data.common.time.Timestamp;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import i.a.b.d.b.c.activity.response.ActivityApiResponseParser;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens;
import velrato.android.virtuagym.structure.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.list.view.WorkoutListActivity;

/**
 * Scheduling a two-week plan of two days on Mondays and Thursdays: the plan instance and the days'
 * activities are stored and reach the server; without a chosen day nothing is scheduled.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleWorkoutActivityTest {

    /**
     * Stub server seeded in setUp and stopped in tearDown for every test.
     */
    private StubServer server;

    /**
     * Plan 305 has repeat_nr 2 and two day entries in act_days. Activity 7101 is stored with kcal
     * 0, which the scheduled rows must replace with an estimate.
     */
    @Before
    public void setUp() throws Exception {
        // the seed plus a plan of two days repeated for two weeks: day 1 two activities, day 2 one
        server = WorkoutScreens.logInWith("plan/definition", "{\"id\": 305, \"name\": \"Two-day plan\", \"description\": \"\","
                + " \"difficulty\": 1, \"goal\": 3, \"repeat_nr\": 2, \"timestamp_edit\": 1700000000, \"deleted\": 0,"
                + " \"day_names\": [\"Legs\", \"Run\"], \"act_days\": [[{\"act_id\": 77, \"duration\": 600, \"kcal\": 60, \"order\": 1,"
                + " \"time_based\": false, \"reps\": [10, 10], \"weights\": [20, 20], \"timestamp_edit\": 1700000000},"
                + " {\"act_id\": 7101, \"duration\": 300, \"kcal\": 0, \"order\": 2, \"time_based\": false, \"timestamp_edit\": 1700000000}],"
                + " [{\"act_id\": 79, \"duration\": 1800, \"kcal\": 250, \"order\": 1, \"time_based\": false, \"timestamp_edit\": 1700000000}]]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void planIsScheduledOnTheChosenDaysAndSent() throws Exception {
        // home → Workouts → the plan → Schedule; the plan's 7101 without kcal gets an estimate from the synced library
        WorkoutListActivity list = WorkoutScreens.openWorkouts();
        WorkoutScreens.click(list.findViewById(R.id.workout_collections), "Two-day plan");
        WorkoutDetailActivity detail = WorkoutScreens.next(list, WorkoutDetailActivity.class);
        // The plan loads asynchronously; the plan button is clicked only after it is set.
        waitFor(() -> detail.plan != null);
        detail.findViewById(R.id.plan_button).performClick();
        ScheduleWorkoutActivity activity = WorkoutScreens.next(detail, ScheduleWorkoutActivity.class);
        // The button is awaited until enabled, so the clicks below reach a screen that has loaded.
        waitFor(() -> activity.findViewById(R.id.schedule_workout_button).isEnabled());
        assertEquals("Two-day plan", activity.getTitle().toString());
        SQLiteDatabase db = AppComponentHolder.getAppGraph().database();

        // no day chosen: nothing is scheduled
        activity.findViewById(R.id.schedule_workout_button).performClick();
        // Runs the main looper's pending work, so the toast posted by the click exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Choose at least one workout day.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(db, "plan_instance", "remote_plan_definition_id = 305"));

        // Monday 7 January 2030 picked as the start, then Mondays and Thursdays
        activity.findViewById(R.id.start_date).performClick();
        // The start-date click opens a dialog; its decor view is searched for the date picker and
        // the OK button.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, DatePicker.class, null).updateDate(2030, Calendar.JANUARY, 7);
        // The OK button is found by the platform's own "ok" text.
        find(picker, Button.class, activity.getString(android.R.string.ok)).performClick();
        Calendar monday = Calendar.getInstance();
        monday.set(2030, Calendar.JANUARY, 7, 0, 0, 0);
        monday.set(Calendar.MILLISECOND, 0);
        // Calendar.set keeps the current milliseconds, hence the explicit reset; the expected
        // value is local midnight on 7 January 2030.
        assertEquals(monday.getTimeInMillis(), activity.startDate.getStartOfDay().getMillis());
        ViewGroup days = activity.findViewById(R.id.workout_days_widget);
        // Child 0 and child 3 stand for Monday and Thursday, so the widget's days start at Monday.
        days.getChildAt(0).performClick();
        days.getChildAt(3).performClick();
        activity.findViewById(R.id.schedule_workout_button).performClick();
        // A successful schedule finishes the screen.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());

        long planRow;
        try (Cursor c = db.query("plan_instance", null, "remote_plan_definition_id = 305", null, null, null, null)) {
            assertTrue(c.moveToFirst());
            planRow = c.getLong(c.getColumnIndexOrThrow("_id"));
            // The end date is the end of the last day: 7 January plus 13 days is 20 January,
            // closing the two weeks.
            Calendar lastDay = (Calendar) monday.clone();
            lastDay.add(Calendar.DAY_OF_MONTH, 13);
            assertEquals(Timestamp.fromMillis(lastDay.getTimeInMillis()).getEndOfDay().getMillis(),
                    c.getLong(c.getColumnIndexOrThrow("end_date")));
        }
        // Jan 7 and 14: day 1 (two activities); Jan 10 and 17: day 2 (one)
        assertEquals(6, count(db, "actinst", "planinst_local_id = " + planRow));
        // Activity 7101 appears on the two Mondays, and both rows must have kcal above 0.
        assertEquals(2, count(db, "actinst", "planinst_local_id = " + planRow + " AND actdefid = 7101 AND kcal > 0"));
        Calendar thursday = (Calendar) monday.clone();
        thursday.add(Calendar.DAY_OF_MONTH, 3);
        // Day 2 is stored as dayid 1. Only the first Thursday, 10 January at midnight, is matched
        // through its database timestamp.
        assertEquals(1, count(db, "actinst", "planinst_local_id = " + planRow + " AND dayid = 1 AND actdefid = 79 AND timestamp = "
                + Timestamp.fromMillis(thursday.getTimeInMillis()).getDatabaseValue()));

        // the activity sync sends the plan instance; the next one its activities, with the instance's id
        ComponentImpl component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
        // toBlocking().value() waits for each sync run to finish, so the second run starts only
        // after the first is done.
        component.getSendPlanAndActivitiesSyncTask().sync().toBlocking().value();
        component.getSendPlanAndActivitiesSyncTask().sync().toBlocking().value();
        long remoteId = 0;
        for (BribeRio p : component.getBribeRioApi().get().toBlocking().value()) {
            // The null check comes first because the comparison with 305 unboxes the id.
            if (p.remoteElraLorId != null && p.remoteElraLorId == 305) {
                remoteId = p.bribeRioId;
            }
        }
        // remoteId stays 0 unless a server item points to plan definition 305.
        assertTrue("plan instance on the server", remoteId > 0);
        // The repository's collaborators are set field by field from the component's client and
        // mapper.
        ActivityRepository activityApi = new ActivityRepository();
        activityApi.mApiClient = component.getApiClient();
        activityApi.mApiResponseParser = new ActivityApiResponseParser();
        activityApi.mActivityMapper = component.getActivityMapper();
        int sent = 0;
        for (Activity2 a : activityApi.get().toBlocking().value()) {
            if (a.planInstId != null && a.planInstId == remoteId) {
                sent++;
            }
        }
        // Only activities whose planInstId equals the server id of the instance are counted.
        assertEquals("the plan's activities on the server", 6, sent);
    }

    /**
     * Returns the first view, in depth-first order, that is an instance of type and, when text is
     * not null, shows exactly that text. It returns null when none matches. A non-null text
     * assumes the matching type is a TextView.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Counts the rows matching a raw WHERE clause; try-with-resources closes the cursor even when
     * the query fails.
     */
    private static int count(SQLiteDatabase db, String table, String where) {
        try (Cursor c = db.rawQuery("SELECT _id FROM " + table + " WHERE " + where, null)) {
            return c.getCount();
        }
    }
}
