package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.TestLogin;
import app.activity.db.Activity2;
import app.common.base.domain.model.time.Duration;
import app.component.ComponentImpl;
import app.core.common.data.base.value.Distance;
import app.core.common.data.base.value.Speed;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.common.time.Timestamp;
import app.fitness.activities.presentation.screen.cardio.data.presenter.CardioActivityPresenter;
import app.fitness.common.widget.dialog.NumberInputDialog;
import app.model.activity.ActivityInfo;
import app.player.injection.DependencyFactory;
import app.sets.SetType;
import model.heartrate.HeartRate;
import model.heartrate.HeartRateSession;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView;

/** Editing a cardio activity's figures, and its heart rate measured only with a linked device. */
@RunWith(RobolectricTestRunner.class)
public class CardioActivityClickListenerTest {

    @Test
    public void distanceIsEditedWithinItsLimitAndHeartRateNeedsADevice() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentImpl graph = (ComponentImpl) AppComponentHolder.getAppGraph();
        SQLiteDatabase db = graph.database();
        Activity2 run = new Activity2(null, null, 4444L, null, 0, null,
                new Duration(1200, TimeUnit.SECONDS), true, 250,
                new Speed(10f, SpeedUnit.KMH), new Distance(5f, DistanceUnit.KM),
                null, null, null, null, null, 1, Timestamp.now(), Timestamp.now(), null, SetType.REPS,
                null, null, null, null, false, null, false, false);
        ContentValues values = graph.getActivityMapper().toContentValues(run);
        values.put("user_id", new UserDetails().getUserId());
        run.setRestInterval(db.insert("actinst", null, values));

        CardioActivityPresenter presenter = DependencyFactory.getComponent(screen).getCardioActivityPresenter();
        ActivityCardioDataView view = new ActivityCardioDataView(screen, null);
        view.presenter = presenter;
        List<Long> measured = new ArrayList<>();
        view.heartRateScreens = new ActivityCardioDataView.HeartRateScreens() {
            @Override
            public void openHeartRateDetails(long activityLocalId) {
            }

            @Override
            public void openHeartRateMeasurement(long activityLocalId) {
                measured.add(activityLocalId);
            }
        };
        presenter.onViewCreated(view, new ActivityInfo(run, null));

        view.fields[2].performClick();
        NumberInputDialog distance = (NumberInputDialog) ShadowDialog.getLatestDialog();
        assertEquals("5", distance.input.getText().toString());
        // more than 999 is refused
        distance.input.setText("1200");
        assertFalse(distance.confirm());
        distance.input.setText("7.5");
        assertTrue(distance.confirm());
        assertEquals("7.5", view.fields[2].getText().toString().replace(',', '.'));
        float stored = 0;
        for (int i = 0; i < 200 && stored != 7.5f; i++) {
            Thread.sleep(10);
            Cursor c = db.query("actinst", new String[]{"distance"}, "_id = ?", new String[]{String.valueOf(run.getLocalId())}, null, null, null);
            stored = c.moveToFirst() ? c.getFloat(0) : 0;
            c.close();
        }
        assertEquals(7.5f, stored, 0.001f);

        // no heart-rate device linked: nothing to measure with
        view.fields[4].performClick();
        assertEquals(screen.getString(velrato.android.virtuagym.pro.exerk.R.string.heart_rate_no_device_connected),
                ShadowToast.getTextOfLatestToast());
        assertTrue(measured.isEmpty());

        presenter.neoHealthPulse.setConnected(true);
        view.fields[4].performClick();
        assertEquals(run.getLocalId(), measured.get(0));
    }

    @Test
    public void heartRateOfAnActivityOnTheServerIsShown() throws Exception {
        StubServer server = TestLogin.startServer();
        try {
            TestLogin.logIn("anna@example.com", "anna-pass-1");
            FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Activity2 run = new Activity2(null, null, 4444L, null, 0, null,
                    new Duration(1200, TimeUnit.SECONDS), true, 250,
                    new Speed(10f, SpeedUnit.KMH), new Distance(5f, DistanceUnit.KM),
                    null, null, null, null, null, 1, Timestamp.now(), Timestamp.now(), null, SetType.REPS,
                    null, null, null, null, false, null, false, false);
            run.workDuration = 9500L;
            CardioActivityPresenter presenter = DependencyFactory.getComponent(screen).getCardioActivityPresenter();
            presenter.activityHeartRateRepository.post(new HeartRateSession(null, 9500L, 9500L,
                    Arrays.asList(new HeartRate(120, 1000L), new HeartRate(140, 2000L)), false)).toBlocking().value();
            ActivityCardioDataView view = new ActivityCardioDataView(screen, null);
            view.presenter = presenter;
            presenter.onViewCreated(view, new ActivityInfo(run, null));
            TestLogin.waitFor(() -> "130".equals(view.fields[4].getText().toString()));
            assertEquals("130", view.fields[4].getText().toString());
        } finally {
            server.stop();
        }
    }
}
