/*
 * Opens the settings screen for a cardio habit built in the test, checks the goal and days it
 * shows, changes both, and reads them back from the interactor after saving. The local waitFor
 * asserts after waiting, so a timeout fails the test at that step. setUp stores user id 1,
 * matching the id the habit is built with, and ticked() counts the checked day boxes.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.android.common.App;
import app.data.common.time.Timestamp;
import app.habits.model.habit.Habit;
import app.habits.model.habit.HabitType;
import velrato.android.virtuagym.pro.exerk.R;

/** One habit's settings: its stored goal and days shown, a new goal and days saved. */
@RunWith(RobolectricTestRunner.class)
public class HabitSettingsDetailActivityTest {

    /**
     * TestLogin.waitFor returns without failing, so the assertion here turns a timeout into a test
     * failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestLogin.waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void setUp() {
        App.prefs.ensureLoaded();
        App.prefs.preferences.edit().putLong("profile.userid", 1L).commit();
    }

    private static int ticked(LinearLayout days) {
        int n = 0;
        for (int i = 0; i < days.getChildCount(); i++) n += ((CheckBox) days.getChildAt(i)).isChecked() ? 1 : 0;
        return n;
    }

    @Test
    public void cardioGoalAndDaysSaved() throws Exception {
        // The habit has no ids and an empty preferred-days set. The screen is still expected to
        // show three ticked days for it.
        Habit cardio = new Habit(null, null, 1L, "cardio", false, 1f, Collections.emptySet(), Timestamp.fromMillis(0),
                Timestamp.fromMillis(0), Timestamp.now(), Timestamp.now(), true);
        HabitSettingsDetailActivity activity = Robolectric.buildActivity(HabitSettingsDetailActivity.class,
                HabitSettingsDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), cardio)).setup().get();
        // The screen loads its habit asynchronously, so the test waits until getHabit returns one.
        waitFor(() -> activity.getHabit() != null);
        assertEquals(HabitType.CARDIO, activity.getHabit().getType());
        LinearLayout days = activity.findViewById(R.id.habit_preferred_days);
        // One checkbox per day of the week.
        assertEquals(7, days.getChildCount());
        assertEquals(3, ticked(days));

        // Saving without picking a goal keeps the stored one; the goal picked next wins.
        float storedGoal = activity.getHabit().dailyGoal;
        // The goal is set through the presenter, and the goal label must show 45.
        activity.presenter.applyDailyGoal(45f);
        assertTrue(((TextView) activity.findViewById(R.id.habit_daily_goal)).getText().toString().startsWith("45 "));
        ((CheckBox) days.getChildAt(5)).setChecked(true);
        ((CheckBox) days.getChildAt(6)).setChecked(true);
        // Counted after ticking the boxes at positions 5 and 6, so a box that was already ticked
        // does not count twice.
        int wanted = ticked(days);
        activity.findViewById(R.id.habit_save).performClick();
        // Saving finishes the screen, and the stored habit is read only after that.
        waitFor(activity::isFinishing);

        Habit saved = null;
        // Reads back today's habits and keeps the cardio one. If the save stored none, saved stays
        // null and the next line throws.
        for (Habit h : activity.habitInteractor.getAllHabitsForDate(Timestamp.now()).toBlocking().value()) {
            if (h.getType() == HabitType.CARDIO) saved = h;
        }
        assertEquals(45f, saved.dailyGoal, 0f);
        assertTrue(storedGoal != saved.dailyGoal);
        // The saved days must match the boxes ticked on screen in number, and must include Sunday.
        assertEquals(wanted, saved.preferredDays.size());
        assertTrue(saved.preferredDays.contains(Habit.HabitDay.SUNDAY));
    }
}
