package velrato.android.virtuagym.structure.presentation.screen.workout;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import app.TestLogin;
import app.navigation.NavigationItemView;
import stubserver.StubServer;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.list.view.WorkoutListActivity;

/**
 * The way into the workout screens for their tests: stubs/server with records added to its seed,
 * the login screen, the sync the login starts, then home's FAB menu → Workouts.
 */
public final class WorkoutScreens {

    /**
     * Seed records of the detail and editor tests: a squat (thighs front and back) and a crunch (abs
     * and a muscle the map lacks); a one-day plan of three squats and a crunch, five minutes and 20
     * kcal each; a plan of two days (squat, bench press, crunch; bench press); a plan of four weeks.
     */
    public static final String[] PLANS = {
            "activity/definition", "{\"id\": 7111, \"name\": \"Squat\", \"type\": 1, \"difficulty\": 1,"
                    + " \"primary_muscle_groups_keys\": [\"legs_quads\", \"legs_hamstrings\"]}",
            "activity/definition", "{\"id\": 7112, \"name\": \"Crunch\", \"type\": 1, \"difficulty\": 1,"
                    + " \"primary_muscle_groups_keys\": [\"abs_all\", \"tail\"]}",
            "plan/definition", plan(321, "Legs session", 1, "[\"Legs\"]", "[[" + act(7111, 1) + ", " + act(7111, 2) + ", "
                    + act(7111, 3) + ", " + act(7112, 4) + "]]"),
            "plan/definition", plan(322, "Two-day plan", 1, "[\"Legs\", \"Chest\"]", "[[" + act(7111, 1) + ", " + act(7101, 2)
                    + ", " + act(7112, 3) + "], [" + act(7101, 1) + "]]"),
            "plan/definition", plan(323, "Four weeks", 4, "[\"Day 1\"]", "[[]]")};

    private static String plan(int id, String name, int weeks, String days, String activities) {
        return "{\"id\": " + id + ", \"name\": \"" + name + "\", \"description\": \"" + name + " for everyone\", \"difficulty\": 1,"
                + " \"goal\": 3, \"duration\": 20, \"repeat_nr\": " + weeks + ", \"timestamp_edit\": 1700000000, \"deleted\": 0,"
                + " \"day_names\": " + days + ", \"act_days\": " + activities + "}";
    }

    private static String act(int definition, int order) {
        return "{\"act_id\": " + definition + ", \"duration\": 300, \"kcal\": 20, \"order\": " + order
                + ", \"time_based\": false, \"timestamp_edit\": 1700000000}";
    }

    /** The home screen as the login opened it once the sync had finished. */
    private static Intent homeIntent;

    private WorkoutScreens() {
    }

    /** Seed records as collection name, JSON object, collection name, JSON object, …; Anna logs in and the app's sync runs. */
    public static StubServer logInWith(String... records) throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (int i = 0; i < records.length; i += 2) {
            seed.getAsJsonObject("collections").getAsJsonArray(records[i]).add(JsonParser.parseString(records[i + 1]));
        }
        Path seedFile = Files.createTempFile("seed", ".json");
        Files.write(seedFile, seed.toString().getBytes(StandardCharsets.UTF_8));
        StubServer server = TestLogin.startServer(seedFile);
        logIn();
        return server;
    }

    /** Anna logs in through the login screen and the app's sync runs. */
    public static void logIn() throws Exception {
        // the syncs the login starts (once its call is back), with this test's app graph (kept in a static field)
        SyncService.syncComponent = null;
        homeIntent = TestLogin.syncAfterLogin(TestLogin.logIn("anna@example.com", "anna-pass-1"));
        assertEquals("the login opens home once the syncs have finished", HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
    }

    /** Home's FAB menu → Workouts: the workout list, once its rows are shown. */
    public static WorkoutListActivity openWorkouts() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        home.findViewById(R.id.fab_button).performClick();
        List<View> items = new ArrayList<>();
        collect(home.findViewById(R.id.screen_container), NavigationItemView.class, items);
        for (View item : items) {
            if (home.getString(R.string.workouts).contentEquals(((TextView) item.findViewById(R.id.navigation_title)).getText())) {
                item.findViewById(R.id.card).performClick();
            }
        }
        WorkoutListActivity list = next(home, WorkoutListActivity.class);
        waitFor(() -> rows(list.findViewById(R.id.workout_collections)).size() > 1);
        return list;
    }

    /** The screen the given one started last, created from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The titles of a list's rows. */
    public static List<String> rows(RecyclerView list) {
        List<View> texts = new ArrayList<>();
        collect(list, TextView.class, texts);
        List<String> titles = new ArrayList<>();
        for (View text : texts) {
            if (text.getId() == android.R.id.text1 || text.getId() == R.id.activity_name) {
                titles.add(((TextView) text).getText().toString());
            }
        }
        return titles;
    }

    /** Clicks the list row with this title. */
    public static void click(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<View> texts = new ArrayList<>();
            collect(list.getChildAt(i), TextView.class, texts);
            for (View text : texts) {
                if (title.contentEquals(((TextView) text).getText())) {
                    list.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + title + " in " + rows(list));
    }

    public static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
