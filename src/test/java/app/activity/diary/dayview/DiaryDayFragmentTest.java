/*
 * Logs in against the stub server, then writes one activity definition and one activity instance
 * for today straight into the app database. The diary day is then opened through the navigator, as
 * the app does. The test checks that the navigator starts DiaryActivity and that its day fragment
 * lists the single stored row with the definition's name and a count header. It also checks that
 * delete with nothing selected shows the hint toast while the row stays in both the list and the
 * table.
 */
package app.activity.diary.dayview;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.TestLogin;
import app.activity.db.Activity2;
import app.common.base.domain.model.time.Duration;
import app.component.ComponentImpl;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.navigation.Navigator;
import app.sets.SetType;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.diary.overview.view.DiaryActivity;

/** The diary day screen as the navigator opens it: today's stored activity, and deleting with nothing selected. */
@RunWith(RobolectricTestRunner.class)
public class DiaryDayFragmentTest {

    private StubServer server;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        // startServer also clears the event-bus subscriptions left by screens of earlier tests.
        server = TestLogin.startServer();
        // logIn returns only once the session and its password are stored, so the row below
        // carries the logged-in user's id.
        TestLogin.logIn("anna@example.com", "anna-pass-1");

        ComponentImpl graph = (ComponentImpl) AppComponentHolder.getAppGraph();
        db = graph.database();
        // the app graph and its database outlive a test
        db.delete("actinst", "actdefid = 4545", null);
        // Both tables are cleared for the same id so each run starts with exactly one matching
        // row, which the counts of 1 below rely on.
        db.delete("activitydef", "actdefid = 4545", null);
        ContentValues definition = new ContentValues();
        definition.put("actdefid", 4545L);
        definition.put("name", "Rowing");
        definition.put("name_safe", "rowing");
        definition.put("activitytype", 1);
        definition.put("difficulty", 1);
        definition.put("def_set_type", 0);
        // The instance below refers to this definition through its actdefid, and the list shows
        // the definition's name.
        db.insert("activitydef", null, definition);
        // 4545 is the definition's server id; the activity is planned today
        Activity2 activity = new Activity2(null, null, 4545L, null, 60, null,
                new Duration(600, TimeUnit.SECONDS), false, 0,
                new Speed(0f, SpeedUnit.KMH), new Distance(0f, DistanceUnit.KM),
                null, null, null, null, null, 1, Timestamp.now(), Timestamp.now(), null, SetType.REPS,
                null, null, null, null, false, null, false, false);
        // The app's own mapper turns the activity into columns; user_id is added on top of its
        // values.
        ContentValues values = graph.getActivityMapper().toContentValues(activity);
        values.put("user_id", new UserDetails().getUserId());
        db.insert("actinst", null, values);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int storedUndeleted() {
        // Only rows with deleted = 0 count, so setting the flag would lower the count just as
        // removing the row would.
        Cursor c = db.query("actinst", null, "actdefid = 4545 AND deleted = 0", null, null, null, null);
        int count = c.getCount();
        // The cursor is closed before returning so repeated calls do not leave it open.
        c.close();
        return count;
    }

    @Test
    public void listsTodaysActivityAndDeletesNothingWithoutSelection() throws Exception {
        // A plain FragmentActivity is enough as the host, because the navigator only needs an
        // activity to start the next screen from.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The navigator is built by hand and given its activity directly instead of coming from
        // the graph.
        Navigator navigator = new Navigator();
        navigator.activity = home;
        navigator.openDiaryDay(Timestamp.today());
        // getNextStartedActivity removes the intent from the queue; the same intent then builds
        // DiaryActivity, so its extras reach the screen.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(DiaryActivity.class.getName(), opened.getComponent().getClassName());

        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class, opened).setup().get();
        DiaryDayFragment day = (DiaryDayFragment) diary.getSupportFragmentManager().findFragmentById(R.id.content);
        // Waits until loading has ended and the first row has a view holder, meaning the list has
        // been laid out.
        waitFor(() -> !day.isLoading() && day.list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, day.adapter.getItemCount());
        View row = day.list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Rowing", ((TextView) row.findViewById(R.id.activity_name)).getText().toString());
        // With the one stored row, the header reads "1 activity".
        assertEquals("1 activity", ((TextView) day.requireView().findViewById(R.id.diary_day_header)).getText().toString());

        // deleting before selecting an activity is refused with a hint
        day.requireView().findViewById(R.id.diary_day_delete).performClick();
        // The toast is compared with the resource string, so the check holds whatever the wording.
        assertEquals(diary.getString(R.string.diary_day_nothing_selected), ShadowToast.getTextOfLatestToast());
        // Both the table and the adapter still hold exactly one activity after the refused delete.
        assertEquals(1, storedUndeleted());
        assertEquals(1, day.adapter.getItemCount());
    }
}
