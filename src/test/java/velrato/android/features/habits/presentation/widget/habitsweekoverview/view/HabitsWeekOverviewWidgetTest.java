package velrato.android.features.habits.presentation.widget.habitsweekoverview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.habits.model.habit.HabitType;
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity;

/** The habits week widget: hidden while habits are off; otherwise a row per habit, and a tap opens the overview. */
@RunWith(RobolectricTestRunner.class)
public class HabitsWeekOverviewWidgetTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestLogin.waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void setUp() {
        App.prefs.ensureLoaded();
        App.prefs.preferences.edit().putLong("profile.userid", 1L).commit();
    }

    private static HabitsWeekOverviewWidget show(FragmentActivity host) {
        HabitsWeekOverviewWidget widget = new HabitsWeekOverviewWidget(host, null);
        host.setContentView(widget);
        shadowOf(Looper.getMainLooper()).idle();
        return widget;
    }

    @Test
    public void rowPerHabitOnlyWithHabitsOn() throws Exception {
        App.prefs.preferences.edit().putBoolean("feature.enable_habits", false).commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(View.GONE, show(host).getVisibility());

        App.prefs.preferences.edit().putBoolean("feature.enable_habits", true).commit();
        HabitsWeekOverviewWidget widget = show(host);
        waitFor(() -> widget.getChildCount() == 3);
        String steps = ((TextView) widget.getChildAt(0)).getText().toString();
        assertTrue(steps, steps.startsWith(host.getString(HabitType.STEPS.nameResId)));

        widget.performClick();
        assertEquals(HabitsOverviewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
