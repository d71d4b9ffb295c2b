package app.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.activity.db.storage.SyveVioStorage;
import app.component.ApplicationComponent;
import app.component.ComponentImpl;
import app.data.common.time.Timestamp;
import app.player.injection.DependencyFactory;
import app.sync.SyncDataType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.structure.presentation.screen.scanner.QrCaptureActivity;

/** Scanning an exercise: its own code, or a gym machine's code looked up on the server, opens the stored exercise. */
@RunWith(RobolectricTestRunner.class)
public class QrActivityCodeTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // the exercise library as the sync stores it
        SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION);
        SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION_CLUB);
        SyveVioStorage.clearLastSync(SyncDataType.ACTIVITY_DEFINITION_MINE);
        ((ComponentImpl) AppComponentHolder.getAppGraph()).getActivityDefinitionSyncTask().sync().toBlocking().value();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private QrCaptureActivity scan(String code) throws InterruptedException {
        QrCaptureActivity activity = Robolectric.buildActivity(QrCaptureActivity.class,
                QrCaptureActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), Timestamp.now())).get();
        ApplicationComponent component = DependencyFactory.getApplicationComponent(activity);
        activity.retrofitApiClient = component.createSearchHelper();
        activity.activityDefinitionRepository = component.createLoggerHelper();
        activity.elraLorRepository = component.createGroupHelper();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new ValidateQrCodeCoroutine(activity, code).invoke(continuation));
        return activity;
    }

    @Test
    public void exerciseCodesOpenTheStoredExercise() throws Exception {
        QrCaptureActivity own = scan("virtuagym://activity/7101");
        assertEquals(1, shadowOf(own).getResultCode());
        assertEquals("7101", shadowOf(own).getResultIntent().getStringExtra("extra_qr_content"));

        QrCaptureActivity machine = scan("BIKE-12");
        assertEquals(1, shadowOf(machine).getResultCode());
        assertEquals("7201", shadowOf(machine).getResultIntent().getStringExtra("extra_qr_content"));

        // an exercise that isn't in the library keeps the scanner open
        assertFalse(scan("virtuagym://activity/9999").isFinishing());
    }
}
