package velrato.android.virtuagym.structure.presentation.screen.workout.detail.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens.click;
import static velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens.next;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.android.common.App;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.common.structure.domain.model.elralor.Difficulty;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens;
import velrato.android.virtuagym.structure.presentation.screen.workout.list.view.WorkoutListActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;
import workout.detail.header.MuscleHeaderFragment;

/**
 * A plan picked in the workout list: its header (difficulty, one session's minutes and calories,
 * or its days or weeks; the details and muscles tabs) from the plan's days, and its scheduling;
 * without plan creation it can't be copied.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = WorkoutScreens.logInWith(WorkoutScreens.PLANS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsThePlansHeaderAndMusclesAndSchedulesIt() throws Exception {
        App.prefs.preferences.edit().putBoolean("feature.enable_plan_creation", false).commit();
        WorkoutListActivity list = WorkoutScreens.openWorkouts();
        View session = open(list, "Legs session");
        assertEquals(session.getContext().getString(Difficulty.fromInt(1).getTitleResId()), text(session, ViewIds.level_name));
        // one day: four activities of five minutes and 20 kcal
        assertEquals("20m", text(session, ViewIds.duration));
        assertEquals("80", text(session, ViewIds.amount_calories));
        ViewPager pager = session.findViewById(ViewIds.view_pager);
        assertEquals("Muscles", pager.getAdapter().getPageTitle(1).toString());

        // three squats train thighs front and back fully, the crunch the abs a third; the unknown muscle is left out
        WorkoutDetailActivity detail = (WorkoutDetailActivity) session.getContext();
        waitFor(() -> muscles(detail) != null && muscles(detail).getView() != null);
        ViewGroup front = muscles(detail).getView().findViewById(R.id.highlight_front_container);
        ViewGroup back = muscles(detail).getView().findViewById(R.id.highlight_back_container);
        assertEquals(3, front.getChildCount());
        assertEquals(1, back.getChildCount());
        float strongest = 0f;
        float weakest = 1f;
        for (int i = 0; i < front.getChildCount(); i++) {
            strongest = Math.max(strongest, front.getChildAt(i).getAlpha());
            weakest = Math.min(weakest, front.getChildAt(i).getAlpha());
        }
        assertEquals(1f, strongest, 0.001f);
        assertEquals(1f / 3, weakest, 0.001f);

        // scheduled by its server id; no copy without plan creation, no editing of a plan not the user's
        assertEquals(View.GONE, detail.findViewById(R.id.menu_copy).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.edit_button).getVisibility());
        detail.findViewById(R.id.plan_button).performClick();
        Intent schedule = shadowOf(detail).getNextStartedActivity();
        assertEquals(ScheduleWorkoutActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals(321L, schedule.getLongExtra(ScheduleWorkoutActivity.EXTRA_PLAN_ID, 0L));

        // several days: their number, no calories; several weeks: their number
        View days = open(list, "Two-day plan");
        assertEquals("2 days", text(days, ViewIds.duration));
        assertEquals(View.GONE, days.findViewById(ViewIds.calories_holder).getVisibility());
        assertEquals("Repeat 4 weeks", text(open(list, "Four weeks"), ViewIds.duration));
    }

    /** The detail of the plan of this name, opened from the list: its header row once shown. */
    private static View open(WorkoutListActivity list, String name) throws Exception {
        click(list.findViewById(R.id.workout_collections), name);
        WorkoutDetailActivity detail = next(list, WorkoutDetailActivity.class);
        RecyclerView content = detail.findViewById(R.id.workout_content);
        waitFor(() -> content.getChildCount() > 0);
        assertTrue(name + " shown", content.getChildCount() > 0);
        return content.getChildAt(0);
    }

    private static MuscleHeaderFragment muscles(WorkoutDetailActivity detail) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MuscleHeaderFragment) return (MuscleHeaderFragment) fragment;
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
