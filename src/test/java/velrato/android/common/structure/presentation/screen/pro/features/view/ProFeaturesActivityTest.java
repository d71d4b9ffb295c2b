/*
 * Drives the pro gate for a logged-in member who has not paid. The features screen shows the
 * account as inactive, and its button starts the pricing screen. There, buying fails while the
 * billing client reports no purchase, and once the test sets a store purchase, the purchase is
 * kept as payment data. Pro status is checked after each step and is never granted locally.
 * tearDown removes the purchase from the static PurchaseClient so it cannot leak into another
 * test.
 */
package velrato.android.common.structure.presentation.screen.pro.features.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.TestLogin;
import app.android.common.prefs.PrefsStore;
import app.fit.common.structure.core.billing.BillingHelper;
import app.fit.common.structure.presentation.screen.pro.pricing.model.ProPricingInteractor;
import stubserver.StubServer;
import ui.dialog.MessageDialog;
import support.lib.billing.client.api.PurchaseClient;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.screen.pro.pricing.view.ProPricingActivity;
import velrato.android.virtuagym.pro.exerk.R;

/** The pro gate: an unpaid member is sent to the pricing screen, where buying without a store purchase fails. */
@RunWith(RobolectricTestRunner.class)
public class ProFeaturesActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
    }

    @After
    public void tearDown() {
        // The purchase set in the test lives in static state, so it is reset before the server is
        // stopped.
        PurchaseClient.setPurchase(BillingHelper.PRO_PRODUCT_ID, null);
        server.stop();
    }

    private static String summary(ProPricingActivity pricing) {
        return ((TextView) pricing.findViewById(R.id.pro_summary)).getText().toString();
    }

    @Test
    public void unpaidMemberGetsThePricingScreenAndCannotBuyWithoutTheStore() {
        assertFalse(new UserDetails().isPro());
        ProFeaturesActivity features = Robolectric.buildActivity(ProFeaturesActivity.class).setup().get();
        assertEquals(features.getString(R.string.pro_account_inactive),
                ((TextView) features.findViewById(R.id.pro_account_status)).getText().toString());

        features.findViewById(R.id.become_pro_button).performClick();
        Intent next = shadowOf(features).getNextStartedActivity();
        // The button must start exactly the pricing screen, and its intent is reused for both
        // pricing screens below.
        assertEquals(ProPricingActivity.class.getName(), next.getComponent().getClassName());

        ProPricingActivity pricing = Robolectric.buildActivity(ProPricingActivity.class, next).setup().get();
        // Without a store purchase the summary shows the plain pricing text.
        assertEquals(pricing.getString(R.string.pro_pricing_summary), summary(pricing));
        pricing.findViewById(R.id.pro_button).performClick();
        // The failure is shown as the latest MessageDialog, and no payment data is written.
        assertEquals(pricing.getString(R.string.pro_purchase_failed),
                ((MessageDialog) ShadowDialog.getLatestDialog()).getText());
        assertNull(PrefsStore.getString(ProPricingInteractor.PREF_PAYMENT_DATA, null));
        assertFalse(new UserDetails().isPro());

        // A purchase the store reports (set by this test) is kept for the payment sync; pro comes from the server.
        PurchaseClient.setPurchase(BillingHelper.PRO_PRODUCT_ID, "{\"productId\":\"pro_membership\"}");
        // A new pricing screen from the same intent reads the purchase during setup, so the
        // summary switches to the purchased text.
        pricing = Robolectric.buildActivity(ProPricingActivity.class, next).setup().get();
        assertEquals(pricing.getString(R.string.pro_purchased), summary(pricing));
        // The purchase JSON is stored unchanged under PREF_PAYMENT_DATA.
        assertEquals("{\"productId\":\"pro_membership\"}", PrefsStore.getString(ProPricingInteractor.PREF_PAYMENT_DATA, null));
        assertFalse(new UserDetails().isPro());
    }
}
