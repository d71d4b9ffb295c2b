package velrato.android.features.habits.presentation.screen.settings.overview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.android.common.App;
import app.data.common.time.Timestamp;
import app.habits.model.habit.Habit;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;
import velrato.android.virtuagym.pro.exerk.R;

/** The habit settings list: a switch per habit type that stores the habit on or off; a long press opens its details. */
@RunWith(RobolectricTestRunner.class)
public class HabitSettingsActivityTest {

    @Before
    public void setUp() {
        App.prefs.ensureLoaded();
        App.prefs.preferences.edit().putLong("profile.userid", 1L).commit();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void switchStoresTheHabitOffAndOn() throws Exception {
        ActivityController<HabitSettingsActivity> controller = Robolectric.buildActivity(HabitSettingsActivity.class).setup();
        HabitSettingsActivity activity = controller.get();
        idle();
        LinearLayout list = activity.findViewById(R.id.habit_settings_list);
        assertEquals(3, list.getChildCount());
        CheckBox cardio = (CheckBox) list.getChildAt(1);
        assertTrue(cardio.isChecked());

        cardio.setChecked(false);
        idle();
        List<Habit> stored = activity.habitInteractor.getAllHabitsForDate(Timestamp.now()).toBlocking().value();
        assertFalse(stored.get(1).enabled);
        assertTrue(stored.get(0).enabled);

        // Back on the screen the switch shows what was stored; turning it on stores it on again.
        controller.pause().resume();
        idle();
        CheckBox again = (CheckBox) ((LinearLayout) activity.findViewById(R.id.habit_settings_list)).getChildAt(1);
        assertFalse(again.isChecked());
        again.setChecked(true);
        idle();
        assertTrue(activity.habitInteractor.getAllHabitsForDate(Timestamp.now()).toBlocking().value().get(1).enabled);

        again.performLongClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HabitSettingsDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
