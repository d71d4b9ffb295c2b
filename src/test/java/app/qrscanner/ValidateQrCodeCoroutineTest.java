package app.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.component.ApplicationComponent;
import app.data.common.time.Timestamp;
import app.player.injection.DependencyFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import velrato.android.virtuagym.structure.presentation.screen.scanner.QrCaptureActivity;

/** The scanner's code check: a code without an id is reported, a scale code closes the scan with it. */
@RunWith(RobolectricTestRunner.class)
public class ValidateQrCodeCoroutineTest {

    private void validate(QrCaptureActivity activity, String code) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new ValidateQrCodeCoroutine(activity, code).invoke(continuation));
    }

    @Test
    public void badCodeKeepsScanningAndScaleCodeIsHandedBack() throws Exception {
        QrCaptureActivity activity = Robolectric.buildActivity(QrCaptureActivity.class,
                QrCaptureActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), Timestamp.now())).get();
        // What onCreate injects for the check (the camera itself is not started here).
        ApplicationComponent component = DependencyFactory.getApplicationComponent(activity);
        activity.retrofitApiClient = component.createSearchHelper();
        activity.activityDefinitionRepository = component.createLoggerHelper();
        activity.elraLorRepository = component.createGroupHelper();

        validate(activity, "virtuagym://activity/abc");
        assertFalse(activity.isFinishing());

        validate(activity, "virtuagym://bodymeasurement/m-42");
        assertTrue(activity.isFinishing());
        assertEquals(5, shadowOf(activity).getResultCode());
        assertEquals("m-42", shadowOf(activity).getResultIntent().getStringExtra("extra_qr_content"));
    }
}
