/*
 * Drives the workout list end to end against a stub server that is seeded at login with two extra
 * plan definitions: Mat circuit, with no club_id, and Club cardio, with club_id 10. The single
 * test flips feature flags in the shared preferences before each openWorkouts call, so each newly
 * opened list runs under the flags then in force. The filter screen is opened from the list and
 * finished to capture its result. That result is handed back to the list through Robolectric's
 * shadow, standing in for the normal return path.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.list.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens.click;
import static velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens.next;
import static velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens.openWorkouts;
import static velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens.rows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.android.common.App;
import app.workout.filter.equipment.model.EquipmentItem;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.filter.view.WorkoutFilterActivity;

/**
 * Home's "Workouts": the platform's and the club's plans as the club switches them on, narrowed by
 * the filter screen (its equipment from the stored plans, "select all" clearing it) and shown in
 * full again by "all workouts"; a new plan opens in the editor where the club allows plan creation.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutListActivityTest {

    /**
     * Stub server started by logInWith in setUp and stopped in tearDown, so each test runs against
     * a fresh one.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Between them the two plans carry three distinct equipment keys: fx_mat, fx_dumbbell and
        // fx_band. Club cardio's equipment string names only "Mat", so its second key, fx_band,
        // has no name anywhere.
        server = WorkoutScreens.logInWith(
                "plan/definition", "{\"id\": 311, \"name\": \"Mat circuit\", \"description\": \"Circuit\", \"difficulty\": 2, \"goal\": 3,"
                        + " \"duration\": 30, \"repeat_nr\": 1, \"timestamp_edit\": 1700000000, \"deleted\": 0,"
                        + " \"equipment\": \"Mat, Dumbbell\", \"equipment_keys\": [\"fx_mat\", \"fx_dumbbell\"], \"day_names\": [\"Day 1\"]}",
                "plan/definition", "{\"id\": 312, \"name\": \"Club cardio\", \"description\": \"Cardio\", \"difficulty\": 1, \"goal\": 3,"
                        + " \"duration\": 45, \"repeat_nr\": 1, \"club_id\": 10, \"timestamp_edit\": 1700000000, \"deleted\": 0,"
                        + " \"equipment\": \"Mat\", \"equipment_keys\": [\"fx_mat\", \"fx_band\"], \"day_names\": [\"Day 1\"]}");
    }

    @After
    public void tearDown() {
        // JUnit runs this even when the test fails, so the stub server never outlives its test.
        server.stop();
    }

    @Test
    public void listsThePlansTheClubSwitchesOnFiltersThemAndMakesNewOnes() throws Exception {
        // With club plans off, Mat circuit (no club_id) must show and Club cardio (club_id 10)
        // must not; commit() writes the flag before the list is opened.
        App.prefs.preferences.edit().putBoolean("feature.enable_club_plans", false).commit();
        WorkoutListActivity list = openWorkouts();
        RecyclerView rows = list.findViewById(R.id.workout_collections);
        // The assertion message is the current row list, so a failure prints what was actually
        // shown.
        assertTrue(rows(rows).toString(), rows(rows).containsAll(Arrays.asList("Filter", "Starter plan", "Mat circuit")));
        assertFalse("club plans are off", rows(rows).contains("Club cardio"));

        // the filter screen: the plans' equipment by name (a key without one by its key); at least 10 minutes
        click(rows, "Filter");
        WorkoutFilterActivity filter = next(list, WorkoutFilterActivity.class);
        // The presenter fills its items asynchronously. Three items means equipment from both
        // stored plans, even though the list itself hides Club cardio.
        waitFor(() -> filter.getPresenter().items.size() == 3);
        assertEquals("Dumbbell", item(filter, "fx_dumbbell").name);
        // fx_band has no name in either plan, so its item is named by its key.
        assertEquals("fx_band", item(filter, "fx_band").name);
        ((EditText) filter.findViewById(R.id.filter_min_duration)).setText("10");
        // Finishing the filter yields its result intent; the "10" typed into the field comes back
        // as the int extra 10.
        Intent filterResult = result(filter);
        assertEquals(10, filterResult.getIntExtra(WorkoutFilterActivity.EXTRA_MIN_DURATION, 0));
        // Delivers the filter's result to the list as if the filter had returned, using the intent
        // that started the filter.
        shadowOf(list).receiveResult(filter.getIntent(), Activity.RESULT_OK, filterResult);
        waitFor(() -> !rows(rows).contains("Starter plan"));
        // While a filter is set, an "All workouts" row sits between Filter and the plans that
        // still match.
        assertEquals(Arrays.asList("Filter", "All workouts", "Mat circuit"), rows(rows));

        // the filter opens with the filter set; "select all" clears the lengths and ticks all equipment
        click(rows, "Filter");
        WorkoutFilterActivity again = next(list, WorkoutFilterActivity.class);
        waitFor(() -> again.getPresenter().items.size() == 3);
        // The reopened filter shows the minimum duration set before, 10.
        assertEquals(10, again.getMinDuration());
        again.findViewById(R.id.filter_select_all).performClick();
        Intent cleared = result(again);
        // The default of -1 tells a cleared 0 apart from a missing extra.
        assertEquals(0, cleared.getIntExtra(WorkoutFilterActivity.EXTRA_MIN_DURATION, -1));
        assertTrue(cleared.getStringArrayListExtra(WorkoutFilterActivity.EXTRA_EQUIPMENT_KEYS)
                .containsAll(Arrays.asList("fx_mat", "fx_dumbbell", "fx_band")));

        // "all workouts" drops the filter
        click(rows, "All workouts");
        // Waits for the full list to return before checking that the "All workouts" row is gone
        // again.
        waitFor(() -> rows(rows).contains("Starter plan"));
        assertFalse(rows(rows).contains("All workouts"));

        // club plans on, platform plans off
        App.prefs.preferences.edit().putBoolean("feature.enable_club_plans", true).putBoolean("feature.enable_platform_plans", false).commit();
        WorkoutListActivity clubOnly = openWorkouts();
        assertEquals(Arrays.asList("Filter", "Club cardio"), rows(clubOnly.findViewById(R.id.workout_collections)));

        // a new plan opens in the editor where the club allows plan creation
        clubOnly.findViewById(R.id.workout_create_item).performClick();
        // The create click starts the editor asynchronously, so the test waits for a started
        // intent before picking up the editor.
        waitFor(() -> shadowOf(clubOnly).peekNextStartedActivity() != null);
        WorkoutEditorActivity editor = next(clubOnly, WorkoutEditorActivity.class);
        waitFor(() -> editor.plan != null);
        assertEquals("New workout", ((EditText) editor.findViewById(R.id.workout_editor_name)).getText().toString());
        // A new plan counts as the user's own only when it is both favorite and dirty.
        assertTrue("the user's own, for the sync to send", editor.plan.favorite && editor.plan.dirty);

        App.prefs.preferences.edit().putBoolean("feature.enable_plan_creation", false).commit();
        // Only a newly opened list is checked, after plan creation has been switched off.
        assertEquals(View.GONE, openWorkouts().findViewById(R.id.workout_create_item).getVisibility());
    }

    /**
     * Finishes the filter, then reads its shadow result code and intent; any code other than
     * RESULT_OK fails the test here.
     */
    private static Intent result(WorkoutFilterActivity filter) {
        filter.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        return shadowOf(filter).getResultIntent();
    }

    /**
     * Linear search by key over the presenter's items; it throws instead of returning null, so a
     * missing key fails with the key named.
     */
    private static EquipmentItem item(WorkoutFilterActivity activity, String key) {
        List<EquipmentItem> items = activity.getPresenter().items;
        for (EquipmentItem item : items) {
            if (item.key.equals(key)) return item;
        }
        throw new AssertionError("no equipment " + key);
    }
}
