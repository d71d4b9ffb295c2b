package velrato.android.virtuagym.structure.presentation.screen.workout.editor.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens.click;
import static velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens.next;
import static velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens.rows;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.TestScreens;
import app.elralor.ElraLor;
import app.sync.SyncDataType;
import app.resources.ids.DrawableResources;
import stubserver.StubServer;
import velrato.android.common.structure.domain.sync.SyncService;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens;
import velrato.android.virtuagym.structure.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.list.view.WorkoutListActivity;
import workout.editor.model.WorkoutEditorActivityItem;

/**
 * A plan copied from its detail opens in the editor with the plan's days: a day's activities are
 * selected and deleted, dragged into an order that is stored, and the plan is renamed; the sync
 * sends the renamed plan with its stored days.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutEditorActivityTest {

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
    public void editsTheDaysOfACopiedPlan() throws Exception {
        WorkoutListActivity list = WorkoutScreens.openWorkouts();
        click(list.findViewById(R.id.workout_collections), "Two-day plan");
        WorkoutDetailActivity detail = next(list, WorkoutDetailActivity.class);
        waitFor(() -> detail.plan != null);
        detail.findViewById(R.id.menu_copy).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        ActivityController<WorkoutEditorActivity> controller = Robolectric.buildActivity(WorkoutEditorActivity.class, opened).setup();
        WorkoutEditorActivity editor = controller.get();
        RecyclerView activities = editor.findViewById(R.id.workout_editor_list_activities);
        waitFor(() -> rows(activities).size() == 3);
        ElraLor copy = editor.plan;
        assertTrue("a new plan of the user's, for the sync to send", copy.favorite && copy.dirty && !copy.serverId.equals(detail.plan.serverId));
        assertEquals(Arrays.asList("Squat", "Bench press", "Crunch"), rows(activities));
        assertEquals(DrawableResources.ic_activity_default_thumb_strength,
                ((WorkoutEditorActivityItem) editor.adapter.items.get(1)).defaultThumbnailResId);

        // the second day
        ViewGroup days = editor.findViewById(R.id.workout_editor_list_days);
        days.getChildAt(1).performClick();
        waitFor(() -> rows(activities).size() == 1);
        assertEquals(Collections.singletonList("Bench press"), rows(activities));
        days.getChildAt(0).performClick();
        waitFor(() -> rows(activities).size() == 3);

        // nothing selected: nothing deleted; the bench press selected and deleted
        editor.findViewById(R.id.menu_delete).performClick();
        waitFor(() -> false);
        assertEquals(3, rows(activities).size());
        activities.getChildAt(1).findViewById(R.id.checkbox).performClick();
        editor.findViewById(R.id.menu_delete).performClick();
        waitFor(() -> rows(activities).size() == 2);
        assertEquals(Arrays.asList("Squat", "Crunch"), rows(activities));
        assertEquals("kept, marked deleted", 1, count("plan_definition_local_id = " + copy.serverId + " AND deleted = 1"));
        assertEquals("the source plan keeps its days", 4, count("plan_definition_local_id = " + detail.plan.serverId + " AND deleted = 0"));

        // the crunch dragged above the squat: the order is stored
        editor.onItemMoved(1, 0);
        editor.onItemDropped(0);
        ((EditText) editor.findViewById(R.id.workout_editor_name)).setText("My legs");
        controller.pause();
        WorkoutEditorActivity reopened = Robolectric.buildActivity(WorkoutEditorActivity.class, opened).setup().get();
        RecyclerView stored = reopened.findViewById(R.id.workout_editor_list_activities);
        waitFor(() -> rows(stored).size() == 2 && "My legs".equals(reopened.plan.name));
        assertEquals(Arrays.asList("Crunch", "Squat"), rows(stored));
        assertEquals("My legs", ((EditText) reopened.findViewById(R.id.workout_editor_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.menu_copy).getVisibility());

        // the sync that sends the local changes puts the renamed plan with its stored days
        TestScreens.sync(SyncService.SyncType.TO_BACKGROUND_SYNC, SyncDataType.TO_BACKGROUND_SYNC);
        JsonObject sent = null;
        for (JsonElement p : JsonParser.parseString(TestScreens.serverGet(server, "/api/plan/definition")).getAsJsonObject().getAsJsonArray("result")) {
            sent = "My legs".equals(p.getAsJsonObject().get("name").getAsString()) ? p.getAsJsonObject() : sent;
        }
        assertEquals("[[7112,7111],[7101]]", sent.getAsJsonArray("act_days").toString().replaceAll("\\{\"act_id\":(\\d+)[^}]*}", "$1"));
    }

    private static int count(String where) {
        try (Cursor c = AppComponentHolder.getAppGraph().database().rawQuery("SELECT _id FROM actinst WHERE " + where, null)) {
            return c.getCount();
        }
    }
}
