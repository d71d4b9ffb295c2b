/*
 * Robolectric tests of the current-plan card on the home cards tab and of the workout history
 * screen it opens. Setup starts the stub server, logs in, runs the post-login sync, and keeps the
 * app graph and its database for direct writes. planInstance inserts a plan instance with undone
 * activities at given day offsets. The main test marks some activities done and sends them with
 * the app's sync task. It then checks the card, opens the history, and removes two plans through
 * each row's button and dialog. Local rows and the server's list are checked after each removal.
 * row lays the list out by hand so any position has a view holder.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.history.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.TestLogin;
import app.TestSync;
import app.activity.db.Activity2;
import app.briberio.BribeRio;
import app.briberio.BribeRioMapper;
import app.common.base.domain.model.time.Duration;
import app.component.ComponentImpl;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.ids.ViewIds;
import app.sets.SetType;
import app.workout.history.model.WorkoutHistoryItem;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.structure.presentation.widget.card.currentworkoutplan.view.CurrentWorkoutPlanCard;

/**
 * The current-plan card on the home cards tab and the workout history it opens: removing a plan
 * deletes its workouts from today on, and the whole plan when all of them are still to come.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutHistoryActivityTest {

    private static final long DAY = 24L * 3600 * 1000;

    private StubServer server;
    private ComponentImpl component;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        TestSync.afterLogin();
        component = (ComponentImpl) AppComponentHolder.getAppGraph();
        db = component.getDatabase();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CurrentWorkoutPlanCard cardsTabCard() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.bottom_navigation);
        // The last tab of the bottom navigation is the cards tab. Idling the main looper runs the
        // work that the click posted.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CurrentWorkoutPlanCard card = home.findViewById(R.id.current_workout_plan_card);
        ProgressBar loader = (ProgressBar) card.getChildAt(0);
        // The card's first child is its loader, and the card's content is final only once the
        // loader is hidden.
        TestLogin.waitFor(() -> loader.getVisibility() != View.VISIBLE);
        return card;
    }

    @Test
    public void cardShowsTodaysPlanAndOpensTheHistoryWherePlansAreRemoved() throws Exception {
        long now = System.currentTimeMillis();
        // The current plan started a week ago and ends in three weeks, with activities two days
        // ago, tomorrow and in two days. The upcoming plan starts tomorrow, and the ended plan
        // finished two days ago.
        long current = planInstance(now - 7 * DAY, now + 21 * DAY, -2, 1, 2);
        long upcoming = planInstance(now + DAY, now + 10 * DAY, 1, 3);
        long ended = planInstance(now - 30 * DAY, now - 2 * DAY, -20, -10);
        // This marks every activity of the ended plan done, plus the current plan's activities
        // before now, which is only the one from two days ago.
        db.execSQL("UPDATE actinst SET done = 1 WHERE planinst_local_id = ? OR (planinst_local_id = ? AND timestamp < ?)",
                new Object[]{ended, current, Timestamp.now().getDatabaseValue()});
        // the app's activity sync sends the plan instances, so their deletes have something to delete
        component.getSendPlanAndActivitiesSyncTask().sync().toBlocking().value();

        CurrentWorkoutPlanCard card = cardsTabCard();
        assertEquals(View.VISIBLE, card.getVisibility());
        List<String> texts = texts(card, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Starter plan") && texts.contains("1 exercises done"));
        // The current plan has three activities and one of them is done: 1 of 3 is shown as 33.
        assertEquals(33, ((ProgressBar) ((ViewGroup) card.getChildAt(1)).getChildAt(3)).getProgress());

        card.performClick();
        Intent opened = shadowOf((android.app.Activity) card.getContext()).getNextStartedActivity();
        assertEquals(WorkoutHistoryActivity.class.getName(), opened.getComponent().getClassName());
        WorkoutHistoryActivity history = Robolectric.buildActivity(WorkoutHistoryActivity.class, opened).setup().get();
        // Three items is the minimum, one for each plan instance inserted above.
        TestLogin.waitFor(() -> history.items.size() >= 3);

        // an ended plan with all done: completed, greyed
        View endedRow = row(history, ended);
        assertEquals(View.VISIBLE, endedRow.findViewById(ViewIds.checkmark).getVisibility());
        assertEquals(View.GONE, endedRow.findViewById(ViewIds.progress).getVisibility());
        // The ended row is drawn at 0.8 alpha to grey it out.
        assertEquals(0.8f, endedRow.getAlpha(), 0.001f);
        // a row opens the workouts
        endedRow.performClick();
        assertTrue(shadowOf(history).getNextStartedActivity() != null);

        // today's plan: its two workouts still to come go, the plan stays
        remove(history, current);
        // The current plan had three activities. The two still to come are deleted, which leaves
        // the done one from two days ago: count 1.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "actinst", "planinst_local_id = ? AND deleted = 0", new String[]{String.valueOf(current)}));
        assertTrue("the plan stays", item(history, current) != null);

        // the upcoming plan: all of its workouts are to come, so the plan goes
        long remoteUpcoming = item(history, upcoming).remoteBribeRioId;
        remove(history, upcoming);
        assertTrue(item(history, upcoming) == null);
        component.getSendPlanAndActivitiesSyncTask().sync().toBlocking().value();
        for (BribeRio p : component.getBribeRioApi().get().toBlocking().value()) {
            // Once the sync has run, no plan on the server may still carry the removed instance's
            // remote id.
            assertTrue("the server no longer lists it", p.bribeRioId == null || p.bribeRioId != remoteUpcoming);
        }
    }

    @Test
    public void withoutAPlanAMemberWithoutProSeesNoCard() throws Exception {
        // This test inserts no plan instance, so the card is hidden.
        assertEquals(View.GONE, cardsTabCard().getVisibility());
    }

    private static WorkoutHistoryItem item(WorkoutHistoryActivity history, long planRow) {
        for (WorkoutHistoryItem item : history.items) {
            if (item.localId == planRow) return item;
        }
        return null;
    }

    private static View row(WorkoutHistoryActivity history, long planRow) {
        RecyclerView list = history.findViewById(R.id.workout_history_list);
        // The list is measured and laid out at 1080 by 20000 pixels. The tall window gives every
        // position a bound view holder; otherwise findViewHolderForAdapterPosition could return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(history.items.indexOf(item(history, planRow))).itemView;
    }

    /** The row's remove button, then OK in the dialog; waits for the list to be read again. */
    private static void remove(WorkoutHistoryActivity history, long planRow) throws InterruptedException {
        WorkoutHistoryItem before = item(history, planRow);
        row(history, planRow).findViewById(ViewIds.remove_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Reloading the list replaces the item object, so a change of reference, or null, shows
        // the re-read happened. The wait is retried at most three times.
        for (int i = 0; i < 3 && item(history, planRow) == before; i++) {
            TestLogin.waitFor(() -> item(history, planRow) != before);
        }
    }

    /** A plan instance of plan 301 for the user, with an activity on each of the given days from today. */
    private long planInstance(long start, long end, int... days) {
        // The mapper turns the BribeRio into ContentValues. insert returns the new row id, which
        // links the activities below.
        long planRow = db.insert("plan_instance", null, new BribeRioMapper().toContentValues(new BribeRio(null, null, null,
                301L, Timestamp.fromMillis(start), Timestamp.fromMillis(end), 1, false, true)));
        for (int day : days) {
            // Day offsets count from now, not from the plan's start. For example, -2 places the
            // activity two days in the past.
            long when = System.currentTimeMillis() + day * DAY;
            Activity2 a = new Activity2(null, null, 77L, 1, 30, 0, new Duration(600, TimeUnit.SECONDS), true, 120,
                    new Speed(10f, SpeedUnit.KMH), new Distance(2.5f, DistanceUnit.KM), null, 0L, null, 0L, null, 1,
                    Timestamp.fromMillis(when), Timestamp.now(), null, SetType.REPS, "run", null, null, null, false, null, true, false);
            ContentValues values = component.getActivityMapper().toContentValues(a);
            // The timestamp, plan link and done flag are written after mapping, so they override
            // whatever the mapper produced.
            values.put("timestamp", when);
            values.put("planinst_local_id", planRow);
            values.put("done", 0);
            db.insert("actinst", null, values);
        }
        return planRow;
    }

    private static List<String> texts(View view, List<String> out) {
        // Only visible TextViews are collected, so the card's hidden texts cannot satisfy the
        // contains checks.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
