package app.workout.filter.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.club.goals.GoalRetriever;
import app.club.goals.WorkoutGoal;
import app.component.ComponentImpl;
import app.data.common.time.Timestamp;
import app.elralor.ElraLor;
import app.elralor.Privacy;
import app.workout.filter.WorkoutFilter;
import app.workout.filter.equipment.model.EquipmentItem;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.model.elralor.Difficulty;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.filter.view.WorkoutFilterActivity;

/** The workout filter: the stored plans' equipment, ticked as filtered; "select all" resets the filter. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutFilterActivityTest {

    @Test
    public void showsThePlansEquipmentAndSelectAllResetsTheFilter() throws Exception {
        ComponentImpl component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
        GoalRetriever goals = new GoalRetriever();
        goals.resourceRetriever = component.getResourceRetriever();
        WorkoutGoal goal = goals.getDefaultGoals().get(0);
        component.getElraLorStore().insert(plan(9501L, goal, Arrays.asList("fx_mat", "fx_dumbbell"), "Mat, Dumbbell")).toBlocking().value();
        // a key the plan names no equipment for is shown by its key
        component.getElraLorStore().insert(plan(9502L, goal, Arrays.asList("fx_mat", "fx_band"), "Mat")).toBlocking().value();

        WorkoutFilter filter = new WorkoutFilter(10, 40, Difficulty.values()[1].getId(), Collections.singletonList("fx_mat"));
        WorkoutFilterActivity activity = Robolectric.buildActivity(WorkoutFilterActivity.class,
                WorkoutFilterActivity.createIntent(RuntimeEnvironment.getApplication(), filter)).setup().get();
        for (int i = 0; i < 100 && activity.getPresenter().items.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(10, activity.getMinDuration());
        assertEquals(filter.difficulty, activity.getDifficulty());
        assertTrue(item(activity, "fx_mat").checked);
        assertFalse(item(activity, "fx_dumbbell").checked);
        assertEquals("Dumbbell", item(activity, "fx_dumbbell").name);
        assertEquals("fx_band", item(activity, "fx_band").name);

        activity.findViewById(R.id.filter_select_all).performClick();
        activity.finish();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, result.getIntExtra(WorkoutFilterActivity.EXTRA_MIN_DURATION, -1));
        assertEquals(0, result.getIntExtra(WorkoutFilterActivity.EXTRA_MAX_DURATION, -1));
        assertEquals(0, result.getIntExtra(WorkoutFilterActivity.EXTRA_DIFFICULTY, -1));
        List<String> keys = result.getStringArrayListExtra(WorkoutFilterActivity.EXTRA_EQUIPMENT_KEYS);
        assertTrue(keys.containsAll(Arrays.asList("fx_mat", "fx_dumbbell", "fx_band")));
    }

    private static EquipmentItem item(WorkoutFilterActivity activity, String key) {
        for (EquipmentItem item : activity.getPresenter().items) {
            if (item.key.equals(key)) return item;
        }
        throw new AssertionError("no equipment " + key);
    }

    private static ElraLor plan(long planId, WorkoutGoal goal, List<String> equipmentKeys, String equipment) {
        return new ElraLor(null, planId, "Plan " + planId, Timestamp.now(), 1, "", "", Difficulty.NOVICE, 1800, goal,
                Privacy.MYSELF, equipment, equipmentKeys, Collections.singletonList("Day 1"), 1, false, 3,
                false, false, false, false, null, true, false, null);
    }
}
