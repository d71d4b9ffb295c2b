/*
 * Drives the code scanner from the home menu against a synced database and checks what each kind
 * of scanned content produces. setUp signs in, runs the login sync, and waits until plan 301 and
 * exercise definition 7201 are stored, since the scans look those rows up. scan opens the scanner
 * from the menu and feeds it a code through ValidateQrCodeCoroutine, which blocks until the
 * coroutine completes. It then waits for the scanner to finish. The tests read the scanner's
 * result code and extras, and for a plan they pass that result back to home to see which screen
 * opens.
 */
package app.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.TestLogin;
import app.TestSync;
import app.navigation.NavigationItemView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.structure.presentation.screen.scanner.QrCaptureActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.detail.view.WorkoutDetailActivity;

/**
 * The code scanner, opened from the home menu: a plan's code opens the stored plan; an exercise's
 * own code or a gym machine's code (looked up on the server) hands back the stored exercise; a
 * scale code hands back its content; unknown codes keep the scanner open.
 */
@RunWith(RobolectricTestRunner.class)
public class QrActivityCodeTest {

    private StubServer server;
    private HomeActivity home;
    /**
     * The intent of the most recent scanner launch, needed to route that scanner's result back to
     * home.
     */
    private Intent scannerIntent;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // the login's sync stores the plans and the exercise library
        TestSync.afterLogin();
        // Both rows must exist before any scan, because the plan code and the machine code each
        // resolve to one of them.
        TestLogin.waitFor(() -> count("plan WHERE planid = 301") > 0 && count("activitydef WHERE actdefid = 7201") > 0);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The argument is appended straight after FROM, so it carries both the table name and any
     * WHERE clause.
     */
    private static long count(String tableAndWhere) {
        return DatabaseUtils.longForQuery(AppComponentHolder.getAppGraph().getDatabase(), "SELECT COUNT(*) FROM " + tableAndWhere, null);
    }

    private static NavigationItemView find(View view, String title) {
        // Unlike a plain title check, a NavigationItemView whose title differs still has its
        // children searched when it is a ViewGroup.
        if (view instanceof NavigationItemView && title.equals(((TextView) view.findViewById(R.id.navigation_title)).getText().toString())) {
            return (NavigationItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NavigationItemView found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the scanner from the home menu and lets it read the code as its camera would. */
    private QrCaptureActivity scan(String code) throws Exception {
        home.findViewById(R.id.fab_button).performClick();
        find(home.findViewById(R.id.screen_container), home.getString(R.string.scan_qr_code)).findViewById(R.id.card).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // Home launches the scanner for a result with request code 8, and the assertion pins that
        // value.
        assertEquals(8, started.requestCode);
        scannerIntent = started.intent;
        QrCaptureActivity scanner = Robolectric.buildActivity(QrCaptureActivity.class, started.intent).setup().get();
        // The coroutine performs the same validation a camera read would, and runBlocking returns
        // only after it completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new ValidateQrCodeCoroutine(scanner, code).invoke(continuation));
        // For codes that keep the scanner open, the later assertions expect this wait to return
        // while isFinishing is still false.
        TestLogin.waitFor(scanner::isFinishing);
        return scanner;
    }

    @Test
    public void scannedPlanCodeOpensThePlan() throws Exception {
        QrCaptureActivity scanner = scan("virtuagym://plan/301");
        assertTrue(scanner.isFinishing());
        // The scanner's result is delivered to home as though the scanner had closed, and home
        // reacts by starting the next screen.
        shadowOf(home).receiveResult(scannerIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkoutDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The extra carries the plan's local _id column from the plan table, not its server planid
        // of 301.
        assertEquals(DatabaseUtils.longForQuery(AppComponentHolder.getAppGraph().getDatabase(), "SELECT _id FROM plan WHERE planid = 301", null),
                opened.getLongExtra(WorkoutDetailActivity.EXTRA_PLAN_ROW_ID, 0));

        // a plan that isn't stored keeps the scanner open
        assertFalse(scan("virtuagym://plan/999").isFinishing());
    }

    @Test
    public void exerciseAndScaleCodesAreHandedBack() throws Exception {
        QrCaptureActivity own = scan("virtuagym://activity/7101");
        // Both an exercise's own code and a machine code end with result code 1 and the exercise
        // id as text.
        assertEquals(1, shadowOf(own).getResultCode());
        assertEquals("7101", shadowOf(own).getResultIntent().getStringExtra("extra_qr_content"));

        // BIKE-12 contains no id, so 7201 can only come from the server lookup matched to the
        // stored library row.
        QrCaptureActivity machine = scan("BIKE-12");
        assertEquals(1, shadowOf(machine).getResultCode());
        assertEquals("7201", shadowOf(machine).getResultIntent().getStringExtra("extra_qr_content"));

        QrCaptureActivity scale = scan("virtuagym://bodymeasurement/m-42");
        // A scale code uses result code 5, and the extra holds the part after the scheme and host,
        // m-42.
        assertEquals(5, shadowOf(scale).getResultCode());
        assertEquals("m-42", shadowOf(scale).getResultIntent().getStringExtra("extra_qr_content"));

        // an exercise that isn't in the library, and a code without an id, keep the scanner open
        assertFalse(scan("virtuagym://activity/9999").isFinishing());
        assertFalse(scan("virtuagym://activity/abc").isFinishing());
    }
}
