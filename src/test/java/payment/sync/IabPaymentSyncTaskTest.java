package payment.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.android.common.App;
import app.android.common.prefs.PrefsStore;
import app.android.common.structure.data.api.ApiClient;
import app.android.common.structure.domain.db.payment.iab.IABPaymentDataMapper;
import app.android.common.structure.domain.db.payment.iab.IABPaymentRepository;
import app.android.common.structure.domain.url.PlatformUrl;
import app.api.request.GetRequest;
import app.ids.ViewIds;
import app.payment.PaymentPrefsConverter;
import app.payment.google.purchase.InAppPurchasePoster;
import app.player.injection.DependencyFactory;
import stubserver.StubServer;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/** Purchases: a pending in-app purchase is uploaded by the sync task and then cleared. */
@RunWith(RobolectricTestRunner.class)
public class IabPaymentSyncTaskTest {

    private static final String KEY = "profile.prefs_profile_payment_data";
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
        assertTrue(App.prefs.isLoggedIn());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pendingPurchaseIsUploadedAndCleared() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApiClient apiClient = DependencyFactory.getApplicationComponent(host).createApiClient();
        // Only this test sets a purchase: nothing is paid otherwise.
        PrefsStore.putString(KEY, "{\"orderId\":\"GPA.1\",\"productId\":\"pro_yearly\",\"purchaseToken\":\"tok\"}");

        IabPaymentSyncTask task = new IabPaymentSyncTask();
        task.iabPaymentRepository = new IABPaymentRepository();
        task.iabPaymentDataMapper = new IABPaymentDataMapper();
        task.iabPaymentRequester = new InAppPurchasePoster();
        task.iabPaymentRequester.mApiClient = apiClient;
        task.iabPaymentRequester.mMapper = new PaymentPrefsConverter();
        task.sync().toBlocking().value();

        assertEquals("", PrefsStore.getString(KEY, null));
        assertNull(PrefsStore.getString("coach.coach_membership_payment_data", null));
        String uploaded = apiClient.executeAsync(new GetRequest() {
            @Override
            public String getPath() {
                return "google_iab_payment";
            }
        }).toBlocking().value().body;
        assertTrue(uploaded, uploaded.contains("pro_yearly"));

        // Nothing pending: the next sync sends nothing.
        task.sync().toBlocking().value();
        assertEquals("", PrefsStore.getString(KEY, null));
    }
}
