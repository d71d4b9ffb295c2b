/*
 * One long Robolectric scenario, run against a stub server seeded with WorkoutScreens.PLANS. It
 * copies the two-day plan from its detail, checks the editor's days, and syncs the copy to the
 * server. It then schedules the copy and edits it: deletes one activity, reorders the rest and
 * renames it. Reopening the editor shows the stored edits, further syncs replace the plan on the
 * server, and the plan survives log out and log in. Each step relies on state left by the one
 * before: the copy's rowId, the reused first intent, and the server's records. serverPlans reduces
 * the server's plans to activity ids. count counts local actinst rows.
 */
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.TestScreens;
import app.android.common.App;
import app.component.ComponentImpl;
import app.ids.ViewIds;
import app.elralor.ElraLor;
import app.sync.SyncDataType;
import app.resources.ids.DrawableResources;
import stubserver.StubServer;
import velrato.android.common.structure.domain.sync.SyncService;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.settings.view.SettingsActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.WorkoutScreens;
import velrato.android.virtuagym.structure.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.list.view.WorkoutListActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;
import workout.editor.model.WorkoutEditorActivityItem;

/**
 * A plan copied from its detail opens in the editor with the plan's days; the sync sends it once and
 * it is scheduled. Edited from its detail (a day's activities selected and deleted, dragged into an
 * order that is stored, renamed), the activity syncs put it in place of the sent one with its stored
 * days, clean here, and send its scheduled activities; after log out and log in it is listed.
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
        // The editor is started some time after the click. peekNextStartedActivity leaves the
        // intent queued, so getNextStartedActivity can still take it afterwards.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        // The controller is kept so the editor can be paused before the sync runs.
        ActivityController<WorkoutEditorActivity> controller = Robolectric.buildActivity(WorkoutEditorActivity.class, opened).setup();
        WorkoutEditorActivity editor = controller.get();
        RecyclerView activities = editor.findViewById(R.id.workout_editor_list_activities);
        // Day one of plan 322 holds three activities (7111, 7101, 7112), so three rows mean the
        // copy's first day has loaded.
        waitFor(() -> rows(activities).size() == 3);
        ElraLor copy = editor.plan;
        // The copy has its own rowId, unlike the source. Its favorite and dirty flags mark it as
        // the user's and as still unsent.
        assertTrue("a new plan of the user's, for the sync to send", copy.favorite && copy.dirty && !copy.rowId.equals(detail.plan.rowId));
        assertEquals(Arrays.asList("Squat", "Bench press", "Crunch"), rows(activities));
        // Index 1 is the bench press, which falls back to the strength thumbnail.
        assertEquals(DrawableResources.ic_activity_default_thumb_strength,
                ((WorkoutEditorActivityItem) editor.adapter.items.get(1)).defaultThumbnailResId);

        // the second day
        ViewGroup days = editor.findViewById(R.id.workout_editor_list_days);
        // Day two holds only the bench press. Clicking day 0 afterwards brings back the three
        // rows.
        days.getChildAt(1).performClick();
        waitFor(() -> rows(activities).size() == 1);
        assertEquals(Collections.singletonList("Bench press"), rows(activities));
        days.getChildAt(0).performClick();
        waitFor(() -> rows(activities).size() == 3);

        controller.pause();

        // the sync that sends the local changes puts the copy once; from its detail it is scheduled on one week day
        TestScreens.sync(SyncService.SyncType.TO_BACKGROUND_SYNC, SyncDataType.TO_BACKGROUND_SYNC);
        // After one sync the server lists two plans with this name, the seed's and the copy.
        assertEquals("the seed's plan and the copy", 2, serverPlans("Two-day plan").size());
        WorkoutListActivity again = WorkoutScreens.openWorkouts();
        click(again.findViewById(R.id.workout_collections), "Two-day plan");
        WorkoutDetailActivity sent = next(again, WorkoutDetailActivity.class);
        waitFor(() -> sent.plan != null);
        // The list row found first under this title opens the copy, as the matching rowId shows.
        assertEquals(copy.rowId, sent.plan.rowId);
        sent.findViewById(R.id.plan_button).performClick();
        ScheduleWorkoutActivity schedule = next(sent, ScheduleWorkoutActivity.class);
        // The button turning enabled shows the schedule screen has finished loading.
        waitFor(() -> schedule.findViewById(R.id.schedule_workout_button).isEnabled());
        ((ViewGroup) schedule.findViewById(R.id.workout_days_widget)).getChildAt(0).performClick();
        schedule.findViewById(R.id.schedule_workout_button).performClick();
        // The screen finishes once the schedule for the tapped week day has been saved.
        waitFor(schedule::isFinishing);

        // edited from its detail: nothing selected, nothing deleted; the bench press selected and deleted
        sent.findViewById(R.id.edit_button).performClick();
        // The controller is reassigned to this editor, and later pauses act on it.
        controller = Robolectric.buildActivity(WorkoutEditorActivity.class, shadowOf(sent).getNextStartedActivity()).setup();
        WorkoutEditorActivity edited = controller.get();
        RecyclerView rows = edited.findViewById(R.id.workout_editor_list_activities);
        waitFor(() -> rows(rows).size() == 3);
        edited.findViewById(R.id.menu_delete).performClick();
        // The condition never holds, so the whole poll runs out. This gives a delete with nothing
        // selected time to act before the row count is checked.
        waitFor(() -> false);
        assertEquals(3, rows(rows).size());
        rows.getChildAt(1).findViewById(R.id.checkbox).performClick();
        edited.findViewById(R.id.menu_delete).performClick();
        waitFor(() -> rows(rows).size() == 2);
        assertEquals(Arrays.asList("Squat", "Crunch"), rows(rows));
        // Deletion marks the copy's row deleted = 1 and keeps it. The source plan keeps its 3 + 1
        // = 4 activities, so the copy has its own actinst rows.
        assertEquals("kept, marked deleted", 1, count("plan_definition_local_id = " + copy.rowId + " AND deleted = 1"));
        assertEquals("the source plan keeps its days", 4, count("plan_definition_local_id = " + detail.plan.rowId + " AND deleted = 0"));

        // the crunch dragged above the squat: the order is stored
        edited.onItemMoved(1, 0);
        edited.onItemDropped(0);
        ((EditText) edited.findViewById(R.id.workout_editor_name)).setText("My legs");
        controller.pause();
        // The first intent from the copy click is reused. Because the editor is rebuilt, the order
        // and name shown here come from storage.
        WorkoutEditorActivity reopened = Robolectric.buildActivity(WorkoutEditorActivity.class, opened).setup().get();
        RecyclerView stored = reopened.findViewById(R.id.workout_editor_list_activities);
        waitFor(() -> rows(stored).size() == 2 && "My legs".equals(reopened.plan.name));
        assertEquals(Arrays.asList("Crunch", "Squat"), rows(stored));
        assertEquals("My legs", ((EditText) reopened.findViewById(R.id.workout_editor_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.menu_copy).getVisibility());

        // the next syncs (each after the gap) put the edited plan in place of the sent one, with its stored days, and
        // send the plan's instance, then its activities
        for (int i = 0; i < 2; i++) {
            // Setting the stored value of this sync key to "0" lets each run go ahead without
            // waiting out the gap.
            App.appInfo.put(SyncDataType.TO_BACKGROUND_SYNC.getKey(), "0");
            TestScreens.sync(SyncService.SyncType.TO_BACKGROUND_SYNC, SyncDataType.TO_BACKGROUND_SYNC);
        }
        // The edited copy now carries its new name, so only the seed's plan is still called
        // "Two-day plan".
        assertEquals("the seed's plan", 1, serverPlans("Two-day plan").size());
        // Day one holds the crunch then the squat, reordered after the delete. Day two still holds
        // the bench press.
        assertEquals(Collections.singletonList("[[7112,7111],[7101]]"), serverPlans("My legs"));
        ElraLor synced = ((ComponentImpl) AppComponentHolder.getAppGraph()).getUsedElraLorStore().findById(copy.rowId).toBlocking().first();
        assertTrue("clean", !synced.dirty && synced.serverPlanId != null);
        // The regex matches "plan_inst_id": followed by a non-zero digit. Three matches split the
        // text into four pieces, and 4 - 1 = 3.
        assertEquals("the scheduled day's three activities", 3,
                TestScreens.serverGet(server, "/api/activity").split("\"plan_inst_id\":[1-9]").length - 1);

        // after log out and log in, the plan is in the list
        SettingsActivity settings = (SettingsActivity) TestScreens.openFromHomeMenu(R.string.club_action_settings);
        // Earlier started intents are cleared, so the next one peeked comes from the logout.
        shadowOf(settings).clearNextStartedActivities();
        settings.findViewById(ViewIds.logout_settings).performClick();
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(CmaAccessActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // logIn clears the static sync component, then repeats the login and its sync with this
        // test's app graph.
        WorkoutScreens.logIn();
        assertTrue(rows(WorkoutScreens.openWorkouts().findViewById(R.id.workout_collections)).contains("My legs"));
    }

    /** The days of the server's live plans of this name, as activity ids. */
    private List<String> serverPlans(String name) throws Exception {
        List<String> found = new ArrayList<>();
        for (JsonElement p : JsonParser.parseString(TestScreens.serverGet(server, "/api/plan/definition")).getAsJsonObject().getAsJsonArray("result")) {
            if (name.equals(p.getAsJsonObject().get("name").getAsString())) {
                // Each {"act_id":N,...} object becomes N, so
                // [[{"act_id":7112,...}],[{"act_id":7101,...}]] turns into [[7112],[7101]]. This
                // only works while act_id is each object's first key and the objects hold no
                // nested braces.
                found.add(p.getAsJsonObject().getAsJsonArray("act_days").toString().replaceAll("\\{\"act_id\":(\\d+)[^}]*}", "$1"));
            }
        }
        return found;
    }

    private static int count(String where) {
        // The where clause is inserted into the SQL as given. try-with-resources closes the cursor
        // after it is counted.
        try (Cursor c = AppComponentHolder.getAppGraph().database().rawQuery("SELECT _id FROM actinst WHERE " + where, null)) {
            return c.getCount();
        }
    }
}
