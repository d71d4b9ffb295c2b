package app.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.activity.db.storage.SyveVioStorage;
import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.component.ApplicationComponent;
import app.component.ComponentImpl;
import app.data.common.time.Timestamp;
import app.ids.ViewIds;
import app.player.injection.DependencyFactory;
import app.sync.SyncDataType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.scanner.QrCaptureActivity;

/** Scanning an exercise: its own code, or a gym machine's code looked up on the server, opens the stored exercise. */
@RunWith(RobolectricTestRunner.class)
public class QrActivityCodeTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
        CmaAccessActivity login = Robolectric.buildActivity(CmaAccessActivity.class).setup().get();
        ((TextView) login.findViewById(ViewIds.email)).setText("anna@example.com");
        ((TextView) login.findViewById(ViewIds.password)).setText("anna-pass-1");
        login.findViewById(ViewIds.login_button).performClick();
        for (int i = 0; i < 100 && !App.prefs.isLoggedIn(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
