/*
 * Exercises body composition on a logged-in session with a stub server. setUp starts the server,
 * clears the static sync component, logs in, turns on the progress tracker and saves four metric
 * definitions. Each test then stores measurements locally through MeasurementRepository before
 * opening a screen, so the screen loads them. The first test reads the overview's water page
 * (chart slices, body water, weight) and waits for the page to reload after a body-metric sync.
 * The second opens the home cards tab twice, once with only a weight and once with fat and water
 * added, and compares the card's visibility and figures.
 */
package app.fitness.bodycomposition.presenter;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.TestScreens;
import app.android.common.App;
import app.sync.SyncDataType;
import stubserver.StubServer;
import velrato.android.common.structure.domain.sync.SyncService;
import app.android.common.ui.increment.Increment;
import app.bodycomposition.card.view.BodyCompositionCard;
import app.data.common.time.Timestamp;
import app.meltato.repository.MeasurementRepository;
import velrato.android.common.structure.domain.db.bodymetricdefinition.operation.SaveDefinitionsTask;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.progress.overview.view.ProgressOverviewActivity;
import app.water.animation.WaterFragment;

/**
 * Body composition from the user's latest values: the progress overview's page (from the home
 * menu) shows the chart slices (metrics not logged are left out), the body water figure and the
 * weight, and reloads when a sync ends; the card on the home cards tab gets the same figures, and
 * hides when there is too little to show.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyCompositionPresenterTest {

    /**
     * All four definitions share the same range of 1 to 500, a step of 0.1 and a dimensionless
     * unit type, with both trailing flags false. Only the type, the name and the unit differ.
     */
    private static SyveVioDefinition definition(String type, String name, String unit) {
        return new SyveVioDefinition(type, name, SyveVioDefinition.UnitType.DIMENSION_LESS, unit, unit, 1, 500,
                Increment.getIncrementByValue(0.1f), false, false);
    }

    /**
     * Saves one unsynced measurement for the logged-in user, stamped now. toBlocking().value()
     * waits for the save, so the row exists before any screen loads.
     */
    private static void log(String type, float value, String unit) {
        new MeasurementRepository().save(Arrays.asList(new SyveVio(null, type, (int) App.prefs.getUserId(), Timestamp.now(), value, unit, false)))
                .toBlocking().value();
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // The field is static, so it is cleared before each login to keep state from carrying over
        // between tests.
        SyncService.syncComponent = null;
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        App.prefs.preferences.edit().putBoolean("feature.enable_progress_tracker", true).commit();
        // The definitions must be saved before logging, since each log uses one of these four
        // types.
        new SaveDefinitionsTask(Arrays.asList(definition("weight", "Weight", "kg"), definition("fat", "Body fat", "%"),
                definition("muscle_perc", "Muscle", "%"), definition("bodywater", "Body water", "%"))).execute();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void overviewPageShowsTheChartWaterAndWeightAndReloadsAfterASync() throws Exception {
        log("weight", 80f, "kg");
        log("fat", 20f, "%");
        log("muscle_perc", 40f, "%");
        log("bodywater", 55.4f, "%");
        ProgressOverviewActivity activity = (ProgressOverviewActivity) TestScreens.openFromHomeMenu(R.string.progress_tracking);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The page is found among the activity's fragments by its type.
        WaterFragment page = (WaterFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WaterFragment).findFirst().get();
        RecyclerView list = page.getView().findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        // Fat and muscle are logged, bone is not: two slices and two rows.
        assertEquals(2, page.presenter.chartItems.size());
        assertEquals(2, list.getAdapter().getItemCount());
        // 55.4 was logged, and the check allows 0.5 either side of 55.
        assertEquals(55, page.presenter.bodyCompositionInteractor.getBodyWaterPercentage(), 0.5f);
        assertEquals("80.0 kg", page.presenter.bodyCompositionInteractor.getWeightText());
        // The info view stays hidden while there is enough data to show.
        assertEquals(View.GONE, page.getView().findViewById(R.id.info).getVisibility());

        // A sync ends while the page is open (it publishes its data type): the page reloads with the synced values.
        TestScreens.sync(SyncService.SyncType.SYVEVIO_SYNC, SyncDataType.SYNC);
        // The wait passes only once the reloaded data again has two slices and the same weight
        // text, so the reload must not lose the locally logged values.
        waitFor(() -> page.presenter.chartItems.size() == 2 && "80.0 kg".equals(page.presenter.bodyCompositionInteractor.getWeightText()));
        assertEquals(2, page.presenter.chartItems.size());
        // The page is still resumed after reloading.
        assertTrue(page.isResumed());
    }

    @Test
    public void homeCardHidesWithTooLittleDataAndShowsTheFigures() throws Exception {
        log("weight", 80f, "kg");
        BodyCompositionCard hidden = TestScreens.openCardsTab().findViewById(R.id.body_composition_card);
        // Waiting for the weight text ensures the card has loaded, so the hidden state checked
        // next is its final state and not a state before loading.
        waitFor(() -> "80.0 kg".equals(text(hidden, R.id.body_composition_weight)));
        assertEquals(View.GONE, hidden.getVisibility());

        log("fat", 20f, "%");
        log("bodywater", 55f, "%");
        // The tab is opened again so the card loads the three values now stored.
        BodyCompositionCard card = TestScreens.openCardsTab().findViewById(R.id.body_composition_card);
        waitFor(() -> "55.0 %".equals(text(card, R.id.body_composition_water)));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("80.0 kg", text(card, R.id.body_composition_weight));
        // Fat is the only chart metric logged here (muscle is not), so the card's chart holds one
        // entry.
        assertEquals(1, card.chart.dataSet.getEntryCount());
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
