package app.currentplan.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.android.common.App;
import app.briberio.BribeRio;
import app.briberio.BribeRioMapper;
import app.component.ComponentImpl;
import app.currentplan.model.CurrentWorkoutPlanModel;
import app.data.common.time.Timestamp;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.structure.presentation.widget.card.currentworkoutplan.view.CurrentWorkoutPlanCard;

/** The home card of today's plan: its name and progress; without a plan a member without pro sees no card. */
@RunWith(RobolectricTestRunner.class)
public class CurrentWorkoutPlanCardTest {

    private static final long DAY = 24L * 3600 * 1000;

    private ComponentImpl component;
    private SQLiteDatabase db;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        App.prefs.ensureLoaded();
        // a user of this test's own: other tests leave plans of the seed's users in the database
        App.prefs.sharedPreferences.edit().putLong("profile.userid", 7001L).commit();
        component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
        db = AppComponentHolder.getAppGraph().database();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private CurrentWorkoutPlanCard load() throws InterruptedException {
        CurrentWorkoutPlanPresenter presenter = new CurrentWorkoutPlanPresenter();
        CurrentWorkoutPlanModel model = new CurrentWorkoutPlanModel();
        model.repository = component.getWorkoutHistoryModel().repository;
        model.userDetails = component.getUserDetails();
        presenter.currentWorkoutPlanModel = model;
        presenter.resourceRetriever = component.getResourceRetriever();
        presenter.userDetails = component.getUserDetails();
        presenter.activity = activity;
        CurrentWorkoutPlanCard card = new CurrentWorkoutPlanCard(activity);
        activity.setContentView(card);
        card.presenter = presenter;
        card.load();
        ProgressBar loader = (ProgressBar) card.getChildAt(0);
        for (int i = 0; i < 100 && loader.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return card;
    }

    @Test
    public void showsTodaysPlanWithItsProgress() throws Exception {
        long now = System.currentTimeMillis();
        ContentValues plan = new ContentValues();
        plan.put("planid", 9401);
        plan.put("name", "Starter plan");
        db.insert("plan", null, plan);
        long planRow = db.insert("plan_instance", null, new BribeRioMapper().toContentValues(new BribeRio(null, null, null,
                9401L, Timestamp.fromMillis(now - 3 * DAY), Timestamp.fromMillis(now + 10 * DAY), 7001, false, true)));
        for (int i = 0; i < 4; i++) {
            ContentValues activity = new ContentValues();
            activity.put("user_id", 7001);
            activity.put("planinst_local_id", planRow);
            activity.put("timestamp", now + (i - 1) * DAY);
            activity.put("done", i == 0 ? 1 : 0);
            db.insert("actinst", null, activity);
        }

        CurrentWorkoutPlanCard card = load();

        assertEquals(View.VISIBLE, card.getVisibility());
        List<String> texts = texts(card, new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Starter plan"));
        assertTrue(texts.toString(), texts.contains("1 exercises done"));
        ProgressBar progress = (ProgressBar) ((ViewGroup) card.getChildAt(1)).getChildAt(3);
        assertEquals(25, progress.getProgress());
    }

    @Test
    public void withoutAPlanAMemberWithoutProSeesNoCard() throws Exception {
        App.prefs.sharedPreferences.edit().putLong("profile.userid", 7002L).commit();
        assertEquals(View.GONE, load().getVisibility());
    }

    private static List<String> texts(View view, List<String> out) {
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
