/*
 * Tests the privacy settings screen after a login against a new stub server. The leaderboard row
 * first shows VISIBLE, its dialog offers three choices, picking the third shows NOT_VISIBLE, and
 * the save row stores that value on the server. The local waitFor wraps TestLogin.waitFor with an
 * assert, so a condition that is still false after the wait fails the test at that point.
 */
package velrato.android.virtuagym.structure.presentation.screen.settings.privacy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.TestLogin;
import app.privacy.settings.model.PrivacySettingType;
import app.privacy.settings.model.PrivacyValueOption;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;

/** The privacy settings screen: the leaderboard setting changed by its dialog, saved, and stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class UserPrivacySettingsActivityTest {

    private StubServer server;

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestLogin.waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }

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
    public void leaderboardChangedByItsDialogIsSaved() throws Exception {
        UserPrivacySettingsActivity activity = Robolectric.buildActivity(UserPrivacySettingsActivity.class).setup().get();
        // values is indexed by the setting type's ordinal, so the leaderboard's value text sits at
        // LEADERBOARD.ordinal().
        TextView leaderboard = activity.values[PrivacySettingType.LEADERBOARD.ordinal()];
        waitFor(() -> leaderboard.getText().length() > 0);
        assertEquals(activity.getString(PrivacyValueOption.VISIBLE.getNameResId()), leaderboard.getText().toString());

        ((View) leaderboard.getParent()).performClick();
        // Clicking the value text's parent row opens an AlertDialog whose list holds the choices.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, choices.getAdapter().getCount());
        // Position 2 is the third of the three choices, and the row shows it at once, before
        // anything is saved.
        choices.performItemClick(null, 2, 2);
        assertEquals(activity.getString(PrivacyValueOption.NOT_VISIBLE.getNameResId()), leaderboard.getText().toString());

        // The save control is the last child of content.
        activity.content.getChildAt(activity.content.getChildCount() - 1).performClick();
        // contentEquals compares the message's CharSequence directly, so the message does not have
        // to be a String.
        waitFor(() -> activity.getString(R.string.settings_saved).contentEquals(activity.message.getText()));
        // Reads the settings back from the server through the presenter's remote interactor,
        // blocking until the value arrives; "not_visible" is how the server stores the choice.
        assertEquals("not_visible", activity.presenter.remoteInteractor.settings.get().toBlocking().value().getVisible_on_leaderboard());
    }
}
