/*
 * Checks the scale's result screen from a scanned code through to the weight's tracker detail.
 * setUp empties preferences and two app tables, starts the stub server, sets user id 501, signs
 * in, and stores the club's metric definitions through a repository wired up by hand. The result
 * screen only lists metrics that have a definition, so that order matters. The test feeds a scan
 * code to the presenter and opens the screen with the first measurement. It checks the rows and
 * the Save button, saves, and then checks the stored rows, the sync service that was started and
 * the detail screen that opens.
 */
package velrato.android.virtuagym.structure.presentation.screen.measurement.result.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.android.common.App;
import app.android.common.structure.data.api.ApiClient;
import app.api.error.ErrorReporter;
import app.api.syvevio.parser.SyveVioDefinitionResponseParser;
import app.qrscanner.neohealth.NeoHealthPresenter;
import app.repository.syvevio.SyveVioDefinitionRepository;
import app.resource.drawable.neohealth.NeoHealthMeasurement;
import body.metric.mapper.SyveVioDefinitionMapper;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.db.bodymetricdefinition.operation.SaveDefinitionsTask;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import app.fit.common.structure.presentation.progress.detail.view.ProgressDetailActivity;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The scale's result screen: a scanned reading shows one row per metric the club defines (the
 * others are left out) with its figure beside its name and a readable Save button, and saving
 * stores those values, starts the body-metric sync and opens the weight's tracker detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NeoHealthOnyxMeasurementActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Earlier tests in this JVM leave settings, values and definitions in the app's stores.
        App.prefs.preferences.edit().clear().commit();
        // With a null where clause, delete removes every row. "meltato" holds the saved values and
        // "bodymetricdef" the definitions, so counts taken later only see this test's data.
        AppComponentHolder.getAppComponent().getDatabase().delete("meltato", null, null);
        AppComponentHolder.getAppComponent().getDatabase().delete("bodymetricdef", null, null);
        server = TestLogin.startServer();
        // The user id is set before sign-in; the saved rows are later counted with user_id = 501.
        App.prefs.preferences.edit().putLong("profile.userid", 501L).commit();
        TestLogin.signIn("anna@example.com", "anna-pass-1");
        // Each collaborator of the repository is created here and assigned to its fields directly:
        // an ApiClient with a resource retriever on the application context and an ErrorReporter
        // as its cache.
        ApiClient apiClient = new ApiClient();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        SyveVioDefinitionRepository definitions = new SyveVioDefinitionRepository();
        definitions.mApiClient = apiClient;
        definitions.mApiResponseParser = new SyveVioDefinitionResponseParser();
        definitions.mMapper = new SyveVioDefinitionMapper();
        // toBlocking().value() waits for the definitions the stub server returns, and execute
        // stores them. The definitions are therefore in the table before the result screen reads
        // them.
        new SaveDefinitionsTask(definitions.get().toBlocking().value()).execute();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void scannedReadingIsShownAndSaved() throws Exception {
        List<NeoHealthMeasurement> scanned = new ArrayList<>();
        NeoHealthPresenter scanner = new NeoHealthPresenter();
        // The view callback collects each measurement the presenter produces from a scan.
        scanner.onViewCreated(scanned::add);
        // The code string is used exactly as given; only the first measurement it yields is used
        // below.
        scanner.onScaleCodeScanned("[3, 32, 0, 200, 2, 38, 1, -112, 0, 32, 7, 8, -104]");

        NeoHealthOnyxMeasurementActivity activity = Robolectric.buildActivity(NeoHealthOnyxMeasurementActivity.class,
                NeoHealthOnyxMeasurementActivity.createIntent(RuntimeEnvironment.getApplication(), scanned.get(0))).setup().get();
        RecyclerView list = activity.findViewById(R.id.device_measurement_list);
        // Weight, body fat and body water have definitions; visceral fat, muscle, calories and bone don't.
        assertEquals(3, list.getAdapter().getItemCount());
        // The adapter count is known at once, but the rows appear as child views only once they
        // are laid out, so the test waits for that.
        waitFor(() -> list.getChildCount() == 3);
        // A width above 0 means the value view still gets room beside the metric's name.
        assertTrue("a figure is not squeezed out by its name",
                list.getChildAt(0).findViewById(R.id.device_measurement_metric_value).getWidth() > 0);
        Button save = activity.findViewById(R.id.device_measurement_save);
        // The text colour must differ from the default colour of the button's background tint.
        assertNotEquals("the button's word reads on its fill", save.getBackgroundTintList().getDefaultColor(), save.getCurrentTextColor());

        activity.findViewById(R.id.device_measurement_save).performClick();
        SQLiteDatabase db = AppComponentHolder.getAppComponent().getDatabase();
        // Saving finishes the screen and starts the detail screen; a recorded start request is the
        // sign that saving is done.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());
        // One row for each shown metric, all belonging to user 501 and none marked as deleted.
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "meltato", "user_id = 501 AND deleted = 0"));
        assertEquals(80.0, DatabaseUtils.longForQuery(db, "SELECT value FROM meltato WHERE type = 'weight'", null), 0.01);
        // The started service's action is the name of the SYVEVIO_SYNC type.
        assertEquals("the saved values go to the server", SyncService.SyncType.SYVEVIO_SYNC.name(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // This extra tells the detail screen which metric to show.
        assertEquals("weight", next.getStringExtra("extra_metric_type"));
        // It lands on the weight's tracker detail, the saved value listed.
        ProgressDetailActivity detail = Robolectric.buildActivity(ProgressDetailActivity.class, next).setup().get();
        LinearLayout values = detail.findViewById(R.id.progress_detail_list);
        // The detail list fills in after loading; one child is the single weight value just saved.
        waitFor(() -> values.getChildCount() == 1);
        assertEquals("Weight", ((TextView) detail.findViewById(R.id.progress_detail_title)).getText().toString());
        assertEquals(1, values.getChildCount());
    }
}
