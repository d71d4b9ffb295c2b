/*
 * Fills the custom-id sign-up form and checks three outcomes against the stub server. A matching
 * form logs in; a stopped server leads to the general error dialog with no login; a mismatched
 * confirmation shows the mismatch message and logs no one in. fill sets all four fields through
 * the field helper, and each test gets a fresh server and activity.
 */
package velrato.android.virtuagym.structure.presentation.screen.cma.customaccess.registration.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.TestLogin;
import app.android.common.App;
import app.ids.ViewIds;
import stubserver.StubServer;
import ui.dialog.MessageDialog;
import velrato.android.common.structure.presentation.widget.edittext.RoundedCornersInputEditText;

/** Custom-id sign-up: connect an account to the club member with that id, then log in. */
@RunWith(RobolectricTestRunner.class)
public class CmaCustomRegistrationActivityTest {

    private StubServer server;
    private ActivityController<CmaCustomRegistrationActivity> controller;
    private CmaCustomRegistrationActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        controller = Robolectric.buildActivity(CmaCustomRegistrationActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private RoundedCornersInputEditText field(int id) {
        // Casts whatever view carries the id, so each of the four ids used here must belong to a
        // RoundedCornersInputEditText.
        return (RoundedCornersInputEditText) activity.findViewById(id);
    }

    private void fill(String customId, String email, String password, String confirmation) {
        field(ViewIds.custom_id_edit_text).setInputText(customId);
        field(ViewIds.email_edit_text).setInputText(email);
        field(ViewIds.password_edit_text).setInputText(password);
        // The last argument goes into the confirmation field, which the mismatch test sets to a
        // different password.
        field(ViewIds.confirm_password_edit_text).setInputText(confirmation);
    }

    @Test
    public void signUpConnectsTheMemberAndLogsIn() throws Exception {
        fill("M-1001", "anna@example.com", "anna-pass-1", "anna-pass-1");
        // The button must show the create-account text before it is clicked.
        assertEquals(activity.getString(velrato.android.virtuagym.pro.exerk.R.string.create_account),
                ((TextView) activity.findViewById(ViewIds.sign_up_button)).getText().toString());
        activity.findViewById(ViewIds.sign_up_button).performClick();
        TestLogin.waitFor(() -> App.prefs.isLoggedIn());
        assertTrue(App.prefs.isLoggedIn());
    }

    @Test
    public void aSignUpThatGetsNoAnswerShowsTheUnexpectedError() throws Exception {
        fill("M-1001", "anna@example.com", "anna-pass-1", "anna-pass-1");
        // The server stops after the form is filled but before the click, so the sign-up request
        // gets no answer and the screen must fall back to its general error.
        server.stop();
        activity.findViewById(ViewIds.sign_up_button).performClick();
        TestLogin.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);

        assertFalse(App.prefs.isLoggedIn());
        // The latest message dialog's text must equal the app's something-went-wrong string.
        assertEquals(activity.getString(velrato.android.virtuagym.pro.exerk.R.string.error_something_wrong_try_again),
                ((MessageDialog) ShadowDialog.getLatestDialog()).getText());
    }

    @Test
    public void aMismatchingConfirmationIsShownAndNothingIsSent() throws Exception {
        fill("M-1001", "anna@example.com", "anna-pass-1", "anna-pass-2");
        activity.findViewById(ViewIds.sign_up_button).performClick();
        // The real-time sleep followed by idle() gives any request and its posted main-thread work
        // a chance to run before the check that no login happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(App.prefs.isLoggedIn());
        // The message is read from the widget's child at index 1, so this check depends on that
        // child order inside the field.
        TextView message = (TextView) field(ViewIds.confirm_password_edit_text).getChildAt(1);
        assertEquals(activity.getString(velrato.android.virtuagym.pro.exerk.R.string.password_mismatch), message.getText().toString());
    }
}
