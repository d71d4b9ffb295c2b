/*
 * Seeds one pending purchase as JSON in the prefs, wires an IabPaymentSyncTask by hand with a
 * repository, a data mapper and a poster that uses the activity's API client, and runs the sync
 * twice, blocking each time. After the first run the pref must read as an empty string and the
 * stub server must list the product. After the second run the pref must still be empty. setUp
 * starts the stub server and logs in before the test, and tearDown stops the server.
 */
package payment.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.prefs.PrefsStore;
import app.android.common.structure.data.api.ApiClient;
import app.android.common.structure.domain.db.payment.iab.IABPaymentDataMapper;
import app.android.common.structure.domain.db.payment.iab.IABPaymentRepository;
import app.api.request.GetRequest;
import app.payment.PaymentPrefsConverter;
import app.payment.google.purchase.InAppPurchasePoster;
import app.player.injection.DependencyFactory;
import stubserver.StubServer;

/** Purchases: a pending in-app purchase is uploaded by the sync task and then cleared. */
@RunWith(RobolectricTestRunner.class)
public class IabPaymentSyncTaskTest {

    /**
     * Pref key that holds the pending purchase; the sync is expected to blank it rather than
     * remove it.
     */
    private static final String KEY = "profile.prefs_profile_payment_data";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pendingPurchaseIsUploadedAndCleared() {
        // A started FragmentActivity is the context from which DependencyFactory builds the API
        // client.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApiClient apiClient = DependencyFactory.getApplicationComponent(host).createApiClient();
        // Only this test sets a purchase: nothing is paid otherwise.
        PrefsStore.putString(KEY, "{\"orderId\":\"GPA.1\",\"productId\":\"pro_yearly\",\"purchaseToken\":\"tok\"}");

        IabPaymentSyncTask task = new IabPaymentSyncTask();
        task.iabPaymentRepository = new IABPaymentRepository();
        task.iabPaymentDataMapper = new IABPaymentDataMapper();
        task.iabPaymentRequester = new InAppPurchasePoster();
        // The poster gets the same client that later reads the upload back, so both the upload and
        // the read go to the stub server.
        task.iabPaymentRequester.mApiClient = apiClient;
        task.iabPaymentRequester.mMapper = new PaymentPrefsConverter();
        // Blocks until the sync's Single emits; an error is thrown here and fails the test.
        task.sync().toBlocking().value();

        // The null default tells a removed key apart from one overwritten with "", and the test
        // expects "".
        assertEquals("", PrefsStore.getString(KEY, null));
        // A second payment key stays unset, so the sync must not copy the purchase there.
        assertNull(PrefsStore.getString("coach.coach_membership_payment_data", null));
        String uploaded = apiClient.executeAsync(new GetRequest() {
            @Override
            public String getPath() {
                return "google_iab_payment";
            }
        }).toBlocking().value().body;
        // The body is the failure message, so a failing run shows what the server holds.
        assertTrue(uploaded, uploaded.contains("pro_yearly"));

        // Nothing pending: the next sync sends nothing.
        task.sync().toBlocking().value();
        // With nothing pending the sync still completes and leaves the key blank.
        assertEquals("", PrefsStore.getString(KEY, null));
    }
}
