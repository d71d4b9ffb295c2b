/*
 * Robolectric tests of the metrics tab on the progress overview screen. Each test first clears the
 * app's preferences and its measurement and metric-definition tables, since earlier tests in the
 * same JVM fill them. The member case logs in to a stub server and opens the screen from the home
 * menu. The coach case sets coach preferences, stores definitions and values locally, and builds
 * the screen directly. Both read the tab's rows as metric types of cards or the text of section
 * labels.
 */
package app.progress.overview.metrics.presenter;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.TestScreens;
import app.android.common.App;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import sync.elralor.download.AppComponentHolder;
import app.data.common.time.Timestamp;
import app.ids.ViewIds;
import app.meltato.repository.MeasurementRepository;
import app.android.common.ui.increment.Increment;
import velrato.android.common.structure.domain.db.bodymetricdefinition.operation.SaveDefinitionsTask;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.common.structure.presentation.widget.card.progress.view.ProgressCard;
import velrato.android.virtuagym.structure.presentation.screen.progress.overview.view.ProgressOverviewActivity;

/**
 * The progress overview's metrics tab (from the home menu): a member gets a card per chosen metric; a coach gets the
 * coach's metrics, then a "client" section with the other metrics values were logged for.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressMetricsPresenterTest {

    /** The tab's rows: a card's metric type, or the section's label. */
    private static List<String> rows(Activity activity, int expected) throws InterruptedException {
        // The container holds one view per card or section label, in display order.
        LinearLayout container = activity.findViewById(ViewIds.container);
        // the cards are added one by one
        waitFor(() -> container.getChildCount() >= expected);
        // Runs the main looper's pending tasks, so views posted after the wait are added before
        // the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // A card gives its metric type; any other child is a section whose label text is read.
            rows.add(child instanceof ProgressCard ? ((ProgressCard) child).getType()
                    : ((TextView) child.findViewById(ViewIds.label)).getText().toString());
        }
        return rows;
    }

    @Before
    public void setUp() {
        // Earlier tests in this JVM leave settings, values and definitions in the app's stores.
        App.prefs.preferences.edit().clear().commit();
        AppComponentHolder.getAppComponent().getDatabase().delete("meltato", null, null);
        AppComponentHolder.getAppComponent().getDatabase().delete("bodymetricdef", null, null);
    }

    @Test
    public void memberSeesACardPerChosenMetric() throws Exception {
        StubServer server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // The progress tracker is switched on, and two metrics are chosen as a comma-separated
        // list; the cards follow that order.
        App.prefs.preferences.edit().putBoolean("feature.enable_progress_tracker", true)
                .putString("profile.selected_metrics_array", "weight,fat").commit();
        assertEquals(Arrays.asList("weight", "fat"), rows(TestScreens.openFromHomeMenu(R.string.progress_tracking), 2));
        // The server is stopped here, since this class has no method run after each test.
        server.stop();
    }

    @Test
    public void coachSeesOwnMetricsThenTheClientSection() throws Exception {
        // User 502 has club 10 as both primary club and coach club, with only fat chosen.
        App.prefs.preferences.edit().putLong("profile.userid", 502L).putLong("primary_club.id", 10L)
                .putString("profile.coach_clubs", "10").putString("profile.selected_metrics_array", "fat").commit();
        // the coach's cards are drawn from the definitions of the logged types
        new SaveDefinitionsTask(Arrays.asList(
                new SyveVioDefinition("fat", "Body fat", SyveVioDefinition.UnitType.DIMENSION_LESS, "%", "%", 1, 100, Increment.getIncrementByValue(0.1f), false, false),
                new SyveVioDefinition("weight", "Weight", SyveVioDefinition.UnitType.DIMENSION_LESS, "kg", "kg", 2, 500, Increment.getIncrementByValue(0.1f), false, false))).execute();
        // Values of both types are logged for user 502; value() blocks until they are saved.
        new MeasurementRepository().save(Arrays.asList(
                new SyveVio(null, "fat", 502, Timestamp.now(), 20f, "%", true),
                new SyveVio(null, "weight", 502, Timestamp.now(), 80f, "kg", true))).toBlocking().value();
        // Three rows are expected: the fat card, the client section's label, and the weight card.
        List<String> rows = rows(Robolectric.buildActivity(ProgressOverviewActivity.class).setup().get(), 3);
        assertEquals(3, rows.size());
        assertEquals("fat", rows.get(0));
        // Row 1 is the section's label, so weight, the logged metric not chosen by the coach,
        // comes after it.
        assertEquals("weight", rows.get(2));
    }
}
