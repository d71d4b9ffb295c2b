package velrato.android.features.habits.presentation.screen.history.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.android.common.App;
import app.data.common.time.Timestamp;
import app.habits.model.habit.HabitType;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;

/** The goal-reached dialog: today's steps goal reached is told once, not again on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class HabitsOverviewActivityTest {

    @Before
    public void setUp() {
        App.prefs.ensureLoaded();
        App.prefs.preferences.edit().putLong("profile.userid", 1L).commit();
    }

    private static HabitsOverviewActivity open() throws InterruptedException {
        HabitsOverviewActivity activity = Robolectric.buildActivity(HabitsOverviewActivity.class).setup().get();
        for (int i = 0; i < 60 && ((android.view.ViewGroup) activity.findViewById(R.id.habits_list)).getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void logSteps(int steps) {
        ContentValues values = new ContentValues();
        values.put("user_id", 1);
        values.put("done", 1);
        values.put("deleted", 0);
        values.put("timestamp", Timestamp.now().getDatabaseValue());
        values.put("steps", steps);
        AppComponentHolder.getAppGraph().database().insert("actinst", null, values);
    }

    @Test
    public void stepsGoalReachedIsToldOnce() throws Exception {
        // Not yet at the goal of 10000 steps: no dialog.
        logSteps(6000);
        HabitsOverviewActivity first = open();
        assertNull(first.getSupportFragmentManager().findFragmentByTag("habit_completed"));

        logSteps(5000);
        HabitsOverviewActivity second = open();
        DialogFragment dialog = (DialogFragment) second.getSupportFragmentManager().findFragmentByTag("habit_completed");
        String message = ((TextView) ((AlertDialog) dialog.getDialog()).findViewById(android.R.id.message)).getText().toString();
        assertEquals(second.getString(R.string.habit_day_goal_reached, second.getString(HabitType.STEPS.nameResId)), message);

        HabitsOverviewActivity third = open();
        assertNull(third.getSupportFragmentManager().findFragmentByTag("habit_completed"));
    }
}
