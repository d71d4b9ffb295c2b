/*
 * Opens the habits overview from the home menu with the habits feature switched on, after
 * inserting activity rows straight into the actinst table for today. open() waits for habit rows,
 * then sleeps and drains the main looper so posted work, such as a dialog, has run. row() reads a
 * row's text, which holds lines that the test splits on newlines and spaces. The tests check the
 * day counts, the week navigation buttons, and a goal-reached dialog that appears on one visit and
 * not on the next.
 */
package velrato.android.features.habits.presentation.screen.history.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.TestScreens;
import app.android.common.App;
import app.data.common.time.Timestamp;
import app.habits.model.habit.HabitType;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The habits overview from the home menu: the week of each habit with today's steps, stepping a
 * week back and "today"; today's steps goal reached is told once, not again on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class HabitsOverviewActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // The habits feature is switched on before any screen opens.
        App.prefs.preferences.edit().putBoolean("feature.enable_habits", true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The sleep and looper idle come after the rows appear, so a dialog posted once the data loads
     * is in place before tests look for it.
     */
    private static HabitsOverviewActivity open() throws Exception {
        HabitsOverviewActivity activity = (HabitsOverviewActivity) TestScreens.openFromHomeMenu(R.string.habits);
        TestLogin.waitFor(() -> ((ViewGroup) activity.findViewById(R.id.habits_list)).getChildCount() > 0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each row belongs to the current user, is not deleted and is stamped now, so it counts as
     * today's activity.
     */
    private static void logSteps(int steps, boolean done) {
        ContentValues values = new ContentValues();
        values.put("user_id", App.prefs.getUserId());
        values.put("done", done ? 1 : 0);
        values.put("deleted", 0);
        values.put("timestamp", Timestamp.now().getDatabaseValue());
        values.put("steps", steps);
        AppComponentHolder.getAppGraph().database().insert("actinst", null, values);
    }

    private static String row(HabitsOverviewActivity activity, int index) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.habits_list)).getChildAt(index)).getText().toString();
    }

    @Test
    public void weekOfEachHabitWithTodaysSteps() throws Exception {
        // Only the done row is expected to count: the text must show 4000, not 7000.
        logSteps(4000, true);
        // Steps of an activity that is not done yet do not count.
        logSteps(3000, false);
        HabitsOverviewActivity overview = open();
        assertEquals(3, ((ViewGroup) overview.findViewById(R.id.habits_list)).getChildCount());
        assertTrue(row(overview, 0), row(overview, 0).contains("4000 steps today"));
        // The third line of the first row has seven space-separated parts, one for each day of a
        // week.
        assertEquals(7, row(overview, 0).split("\n")[2].split(" ").length);
        // The next-day button is hidden while today is shown.
        assertEquals(View.INVISIBLE, overview.findViewById(R.id.habits_next_day).getVisibility());

        // A week back: the steps of that week are not today's.
        for (int i = 0; i < 7; i++) {
            // Seven clicks back go one week back.
            overview.findViewById(R.id.habits_previous_day).performClick();
        }
        // The rows reload asynchronously after stepping, so the test waits for the text to change.
        TestLogin.waitFor(() -> !row(overview, 0).contains("steps today"));
        assertFalse(row(overview, 0).contains("steps today"));
        assertEquals(View.VISIBLE, overview.findViewById(R.id.habits_next_day).getVisibility());

        // "Today" jumps straight back: today's steps return, and the next-day button is hidden
        // again.
        overview.findViewById(R.id.habits_today).performClick();
        TestLogin.waitFor(() -> row(overview, 0).contains("4000 steps today"));
        assertEquals(View.INVISIBLE, overview.findViewById(R.id.habits_next_day).getVisibility());
    }

    @Test
    public void stepsGoalReachedIsToldOnce() throws Exception {
        // Not yet at the goal of 10000 steps: no dialog.
        logSteps(6000, true);
        // 6000 steps are below the 10000 goal, so no dialog fragment is added.
        HabitsOverviewActivity first = open();
        assertNull(first.getSupportFragmentManager().findFragmentByTag("habit_completed"));

        // 6000 plus 5000 is 11000, which reaches the goal. The second visit shows the dialog,
        // whose message names the steps habit.
        logSteps(5000, true);
        HabitsOverviewActivity second = open();
        DialogFragment dialog = (DialogFragment) second.getSupportFragmentManager().findFragmentByTag("habit_completed");
        String message = ((TextView) ((AlertDialog) dialog.getDialog()).findViewById(android.R.id.message)).getText().toString();
        assertEquals(second.getString(R.string.habit_day_goal_reached, second.getString(HabitType.STEPS.nameResId)), message);

        // The third visit has the same total, and no dialog is shown, so the goal is reported only
        // once.
        HabitsOverviewActivity third = open();
        assertNull(third.getSupportFragmentManager().findFragmentByTag("habit_completed"));
    }
}
