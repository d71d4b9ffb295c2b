/*
 * Checks the habits week widget on the home cards tab in two states: with the habits feature flag
 * off it is hidden, and with it on it shows three rows with steps first, and a tap starts the
 * habits overview.
 */
package velrato.android.features.habits.presentation.widget.habitsweekoverview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.TestScreens;
import app.android.common.App;
import app.habits.model.habit.HabitType;
import stubserver.StubServer;
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** The habits week widget on the home cards tab: hidden while habits are off; otherwise a row per habit, and a tap opens the overview. */
@RunWith(RobolectricTestRunner.class)
public class HabitsWeekOverviewWidgetTest {

    /**
     * Waits, then asserts the condition once more, so the test fails here if the wait returns
     * while the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestLogin.waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rowPerHabitOnlyWithHabitsOn() throws Exception {
        // The flag is committed before the cards tab opens, so the widget reads it when it is
        // built.
        App.prefs.preferences.edit().putBoolean("feature.enable_habits", false).commit();
        HabitsWeekOverviewWidget off = TestScreens.openCardsTab().findViewById(R.id.habits_week_widget);
        // GONE hides the widget and also takes its space out of the layout.
        waitFor(() -> off.getVisibility() == View.GONE);

        App.prefs.preferences.edit().putBoolean("feature.enable_habits", true).commit();
        // The cards tab is opened a second time, so this widget is built after the flag is turned
        // on.
        HomeActivity home = TestScreens.openCardsTab();
        HabitsWeekOverviewWidget widget = home.findViewById(R.id.habits_week_widget);
        // Three rows, in the same order as the habit types, with steps first.
        waitFor(() -> widget.getChildCount() == 3);
        String steps = ((TextView) widget.getChildAt(0)).getText().toString();
        // The row text only has to begin with the localized steps name; whatever follows is not
        // checked.
        assertTrue(steps, steps.startsWith(home.getString(HabitType.STEPS.nameResId)));

        widget.performClick();
        // The tap is read as the next intent the home screen started, not as a running overview
        // screen.
        assertEquals(HabitsOverviewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
