/*
 * Drives the club action screen under Robolectric against a stub server, with a coach logged in
 * and the primary club's currency sign stored in preferences. Tapping the add-product holder must
 * start the presenter and show an empty product form whose price hint is that sign. A presenter
 * error stops it and hides the form, and the retry button starts it again. The settings button
 * launches the platform's app-details settings screen.
 */
package app.fitness.client.presentation.ui.screen.club.clubaction.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;

/** The club action screen: a new product in the club's currency, the retry after an error, the settings. */
@RunWith(RobolectricTestRunner.class)
public class ClubActionActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("coach@example.com", "coach-pass-2");
        // The price field's hint is read from this key, so the later hint check expects exactly
        // this sign.
        App.prefs.preferences.edit().putString("primary_club.currency_sign", "€").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewProductIsShownAgainAfterAnErrorAndTheSettingsOpen() {
        ClubActionActivity activity = Robolectric.buildActivity(ClubActionActivity.class).setup().get();
        activity.findViewById(ViewIds.add_product_holder).performClick();
        assertTrue(activity.presenter.isRunning);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.product_holder).getVisibility());
        assertEquals("", ((EditText) activity.findViewById(ViewIds.input_product_name)).getText().toString());
        assertEquals("€", ((EditText) activity.findViewById(ViewIds.input_product_price)).getHint().toString());

        // Calls the error callback directly, which puts the screen in its retry state without a
        // failing request.
        activity.presenter.onError();
        assertFalse(activity.presenter.isRunning);
        assertEquals(View.GONE, activity.findViewById(ViewIds.product_holder).getVisibility());
        activity.findViewById(R.id.club_action_retry).performClick();
        assertTrue(activity.presenter.isRunning);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.product_holder).getVisibility());

        activity.findViewById(ViewIds.settings).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
