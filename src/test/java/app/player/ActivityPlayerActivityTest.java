/*
 * Robolectric tests of the activity player against a stub server, after logging in and running the
 * post-login sync. Activities are inserted straight into the actinst table with the app's own
 * mapper. The player is then reached through the real path: home menu, diary screen, tap on the
 * activity. The tests assert on the player's views, dialogs, toasts, preferences and database
 * rows.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.TestLogin;
import app.TestSync;
import app.activity.db.Activity2;
import app.android.common.App;
import app.client.feature.activity.statistics.history.graph.GraphViewHolder;
import app.client.feature.activity.statistics.history.graph.StatisticsGraphAdapter;
import app.common.base.domain.model.time.Duration;
import app.component.ComponentImpl;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import app.data.common.model.Weight;
import app.data.common.time.Timestamp;
import app.fitness.common.widget.dialog.NumberInputDialog;
import app.navigation.NavigationItemView;
import app.sets.SetEntry;
import app.sets.SetType;
import model.heartrate.HeartRate;
import model.heartrate.HeartRateSession;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.diary.overview.view.DiaryActivity;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/**
 * The activity player, opened from today's diary (home menu, Diary, tap the activity): a strength
 * activity's next set is announced and the activity stored as done after its last set, its video
 * stored for offline play; each shows its exercise's history graph; a cardio activity shows its
 * figures, edits them, and shows the heart rate synced for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlayerActivityTest {

    /**
     * One day in milliseconds, 86,400,000. The 24L keeps the arithmetic in long, so sums like now
     * - 3 * DAY stay long.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private StubServer server;
    /**
     * The app's component graph, taken after login; it supplies the mapper, the sync tasks and the
     * database.
     */
    private ComponentImpl graph;
    /**
     * The graph's database; activities are inserted into it and done flags and distances are read
     * back from it.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        TestSync.afterLogin();
        graph = (ComponentImpl) AppComponentHolder.getAppGraph();
        db = graph.getDatabase();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Stores an activity of today for the user, as the diary's own stores do. */
    private Activity2 store(long definitionId, List<SetEntry> sets) {
        // Today's date, not done and not deleted.
        return store(definitionId, sets, System.currentTimeMillis(), false, false);
    }

    private Activity2 store(long definitionId, List<SetEntry> sets, long when, boolean done, boolean deleted) {
        // Every stored activity gets 20 minutes (1200 s), 10 km/h and 5 km. The cardio tests read
        // those 5 km as the dialog's "5" and as the graph's maximum.
        Activity2 activity = new Activity2(null, null, definitionId, null, 90, null,
                new Duration(1200, TimeUnit.SECONDS), done, 250,
                new Speed(10f, SpeedUnit.KMH), new Distance(5f, DistanceUnit.KM),
                null, null, null, null, null, 1, Timestamp.fromMillis(when), Timestamp.fromMillis(when), sets, SetType.REPS,
                null, null, null, null, false, null, false, deleted);
        ContentValues values = graph.getActivityMapper().toContentValues(activity);
        // The row gets the logged-in user's id so the user's diary lists it.
        values.put("user_id", new UserDetails().getUserId());
        // Marks the row as changed on the device; the heart-rate test expects the activity sync to
        // send it.
        values.put("dirty", 1);
        // SQLiteDatabase.insert returns the new row id (or -1 on failure), which becomes the
        // activity's local id.
        activity.setLocalId(db.insert("actinst", null, values));
        return activity;
    }

    private static List<SetEntry> sets(int reps, float kg, int count) {
        List<SetEntry> sets = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Reps fall by 2 per set at a fixed weight, and the last value rises by 15 from 45.
            // For example, sets(12, 20f, 2) gives 12 reps at 20 kg with 45, then 10 reps at 20 kg
            // with 60.
            sets.add(new SetEntry(reps - 2 * i, new Weight(kg, WeightUnit.KG), SetType.REPS, 45 + 15 * i));
        }
        return sets;
    }

    private static NavigationItemView menuItem(View view, String title) {
        // Depth-first search for a menu item whose title text equals the given title. It returns
        // the first match, or null if none exists.
        if (view instanceof NavigationItemView && title.equals(((TextView) view.findViewById(R.id.navigation_title)).getText().toString())) {
            return (NavigationItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NavigationItemView found = menuItem(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Home menu, Diary, then a tap on today's only activity: the player that opens. */
    private ActivityPlayerActivity openFromDiary() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The floating button opens the home menu whose items are searched below.
        home.findViewById(R.id.fab_button).performClick();
        menuItem(home.findViewById(R.id.screen_container), home.getString(R.string.diary)).findViewById(R.id.card).performClick();
        Intent diaryIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(DiaryActivity.class.getName(), diaryIntent.getComponent().getClassName());
        // The diary is built from the intent home recorded, so it opens what home asked for.
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class, diaryIntent).setup().get();
        RecyclerView list = diary.findViewById(R.id.diary_day_list);
        TestLogin.waitFor(() -> list.getChildCount() > 0);
        // the list's last row: the activity (a header may come first)
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent playerIntent = shadowOf(diary).getNextStartedActivity();
        assertEquals(ActivityPlayerActivity.class.getName(), playerIntent.getComponent().getClassName());
        ActivityPlayerActivity player = Robolectric.buildActivity(ActivityPlayerActivity.class, playerIntent).setup().get();
        // Waits for the presenter to load the activity before the test reads any of the player's
        // views.
        TestLogin.waitFor(() -> player.presenter.activityInfo != null);
        return player;
    }

    @Test
    public void nextSetIsAnnouncedAndTheActivityIsDoneAfterItsLastSet() throws Exception {
        long now = System.currentTimeMillis();
        // earlier sessions of the exercise: 12+10 reps at 20 kg, 14+12+10 at 25 kg, and a deleted one
        store(7101L, sets(12, 20f, 2), now - 3 * DAY, true, false);
        store(7101L, sets(14, 25f, 3), now - 2 * DAY, true, false);
        store(7101L, sets(50, 100f, 1), now - DAY, true, true);
        Activity2 bench = store(7101L, sets(12, 20f, 2));
        ActivityPlayerActivity player = openFromDiary();
        TextView title = player.findViewById(R.id.player_title);
        assertEquals("Bench press", title.getText().toString());
        // A strength activity hides the cardio figures.
        assertEquals(View.GONE, player.findViewById(R.id.player_cardio_data).getVisibility());

        // the exercise's video, stored for offline play
        player.findViewById(R.id.player_download_video).performClick();
        TestLogin.waitFor(() -> player.getString(R.string.player_video_stored).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(player.getString(R.string.player_video_stored), ShadowToast.getTextOfLatestToast());
        // The stored video is a non-empty file named vid001 in the app's files directory.
        assertTrue(new File(player.getFilesDir(), "vid001").length() > 0);

        // the history graph: today's and the two earlier sessions, scaled to the best one
        StatisticsGraphAdapter history = (StatisticsGraphAdapter) ((RecyclerView) player.findViewById(R.id.player_history_graph)).getAdapter();
        // The deleted session is left out, which gives 3 bars.
        assertEquals(3, history.getItemCount());
        // The maximum is the highest reps total: today's 12+10 = 22, the session three days ago
        // 22, and two days ago 14+12+10 = 36.
        assertEquals(36f, history.getMaxValue(), 0f);
        history.setMode(1);
        // Mode 1 counts reps times weight: 36 x 25 kg = 900 beats today's 22 x 20 = 440.
        assertEquals(900f, history.getMaxValue(), 0.01f);

        player.findViewById(R.id.player_next).performClick();
        TextView nextUp = player.findViewById(R.id.player_next_up);
        TestLogin.waitFor(() -> nextUp.getText().length() > 0);
        // The second of sets(12, 20f, 2) is 12 - 2 = 10 reps at 20 kg.
        assertEquals("Next: second set\n10x 20kg", nextUp.getText().toString());

        // a sound switched off is kept
        CheckBox countdown = player.findViewById(R.id.player_sound_countdown);
        countdown.setChecked(!countdown.isChecked());
        // The preference is read with the opposite of the box as its default, so the assertion
        // only holds if the new value was written.
        assertEquals(countdown.isChecked(), App.prefs.sharedPreferences.getBoolean("sound.countdown", !countdown.isChecked()));

        player.findViewById(R.id.player_next).performClick();
        // A click after the last set closes the player; the done flag is then written to that
        // activity's own row.
        assertTrue(player.isFinishing());
        TestLogin.waitFor(() -> DatabaseUtils.queryNumEntries(db, "actinst", "_id = ? AND done = 1",
                new String[]{String.valueOf(bench.getLocalId())}) == 1);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "actinst", "_id = ? AND done = 1",
                new String[]{String.valueOf(bench.getLocalId())}));
    }

    @Test
    public void heartRateRecordedForAnActivityIsSyncedAndShownByThePlayer() throws Exception {
        // Definition 7201 is a cardio activity, stored without sets.
        Activity2 spinning = store(7201L, null);
        // recorded on the device before the activity reached the server
        graph.getActivityHeartRateSessionSyncTask().store(new HeartRateSession(null, spinning.getLocalId(), null,
                Arrays.asList(new HeartRate(120, 1000L), new HeartRate(140, 2000L)), true));
        // the app's activity sync: the first sends the activity, the next its heart rate under the activity's server id
        graph.getSendPlanAndActivitiesSyncTask().sync().toBlocking().value();
        graph.getSendPlanAndActivitiesSyncTask().sync().toBlocking().value();
        // Polls until the sent session has left the local table.
        TestLogin.waitFor(() -> DatabaseUtils.queryNumEntries(db, "heart_rate_session") == 0);
        assertEquals("sent, so no longer kept", 0, DatabaseUtils.queryNumEntries(db, "heart_rate_session"));

        ActivityPlayerActivity player = openFromDiary();
        ActivityCardioDataView cardio = player.findViewById(R.id.player_cardio_data);
        assertEquals(View.VISIBLE, cardio.getVisibility());
        // Field 4 shows the heart rate: the average of 120 and 140 is 130.
        TestLogin.waitFor(() -> "130".equals(cardio.fields[4].getText().toString()));
        assertEquals("130", cardio.fields[4].getText().toString());
    }

    @Test
    public void cardioDistanceIsEditedWithinItsLimitAndHeartRateNeedsADevice() throws Exception {
        long now = System.currentTimeMillis();
        // The earlier session counts in the graph, while yesterday's deleted one is left out.
        store(7201L, null, now - 3 * DAY, true, false);
        store(7201L, null, now - DAY, true, true);
        Activity2 spinning = store(7201L, null);
        ActivityPlayerActivity player = openFromDiary();
        ActivityCardioDataView view = player.findViewById(R.id.player_cardio_data);

        // the distance graph: the earlier session and today's (the deleted one isn't part of it), each bar of 5 km full height
        RecyclerView graphView = player.findViewById(R.id.player_history_graph);
        assertEquals(2, graphView.getAdapter().getItemCount());
        // Every session stored here has 5 km, so 5 is both each bar's value and the graph's
        // maximum.
        assertEquals(5f, ((StatisticsGraphAdapter) graphView.getAdapter()).getMaxValue(), 0f);
        // Measuring and laying out the list creates its view holders, so position 0 can be found.
        graphView.measure(0, 0);
        graphView.layout(0, 0, 1000, 1000);
        GraphViewHolder bar = (GraphViewHolder) graphView.findViewHolderForAdapterPosition(0);
        // A bar at the maximum is 80 dp tall, converted to pixels with the screen density; at
        // density 1 that is 80 px.
        assertEquals(Math.round(80 * player.getResources().getDisplayMetrics().density), bar.bar.getLayoutParams().height);
        List<Long> measured = new ArrayList<>();
        // Replaces the screens the view opens, so a measurement request is recorded by local id
        // instead of starting a screen.
        view.heartRateScreens = new ActivityCardioDataView.HeartRateScreens() {
            @Override
            public void openHeartRateDetails(long activityLocalId) {
            }

            @Override
            public void openHeartRateMeasurement(long activityLocalId) {
                measured.add(activityLocalId);
            }
        };

        // Field 2 is the distance; its dialog opens prefilled with the stored 5 km.
        view.fields[2].performClick();
        NumberInputDialog distance = (NumberInputDialog) ShadowDialog.getLatestDialog();
        assertEquals("5", distance.input.getText().toString());
        // more than 999 is refused
        distance.input.setText("1200");
        assertFalse(distance.confirm());
        distance.input.setText("7.5");
        assertTrue(distance.confirm());
        // Commas are turned into points, so the check holds whichever decimal separator the locale
        // formats with.
        assertEquals("7.5", view.fields[2].getText().toString().replace(',', '.'));
        String[] id = {String.valueOf(spinning.getLocalId())};
        // The distance is compared times ten as a long, so 7.5 km reads as 75 with no float
        // comparison.
        TestLogin.waitFor(() -> DatabaseUtils.longForQuery(db, "SELECT distance * 10 FROM actinst WHERE _id = ?", id) == 75);
        assertEquals(75, DatabaseUtils.longForQuery(db, "SELECT distance * 10 FROM actinst WHERE _id = ?", id));

        // no heart-rate device linked: nothing to measure with
        view.fields[4].performClick();
        assertEquals(view.getContext().getString(R.string.heart_rate_no_device_connected), ShadowToast.getTextOfLatestToast());
        assertTrue(measured.isEmpty());

        view.presenter.neoHealthPulse.setConnected(true);
        view.fields[4].performClick();
        // Once the pulse device reports connected, the click asks to measure for this activity's
        // local id.
        assertEquals(spinning.getLocalId(), measured.get(0));
    }

    @Test
    public void cardioDistanceTypedWithAPointKeepsItsDecimalsOnADeviceWithACommaLocale() throws Exception {
        Activity2 spinning = store(7201L, null);
        ActivityPlayerActivity player = openFromDiary();
        ActivityCardioDataView view = player.findViewById(R.id.player_cardio_data);
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma. It is set after the player opened, so
        // only the dialog's parsing and what follows see it.
        Locale.setDefault(Locale.GERMANY);
        try {
            view.fields[2].performClick();
            NumberInputDialog distance = (NumberInputDialog) ShadowDialog.getLatestDialog();
            distance.input.setText("7.5");
            assertTrue(distance.confirm());
            String[] id = {String.valueOf(spinning.getLocalId())};
            TestLogin.waitFor(() -> DatabaseUtils.longForQuery(db, "SELECT distance * 10 FROM actinst WHERE _id = ?", id) == 75);
            assertEquals(75, DatabaseUtils.longForQuery(db, "SELECT distance * 10 FROM actinst WHERE _id = ?", id));
        } finally {
            // The default locale is restored even on failure, so later tests in the same JVM keep
            // their locale.
            Locale.setDefault(locale);
        }
    }
}
