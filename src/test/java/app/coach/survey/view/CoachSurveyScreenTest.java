/*
 * Drives the coach survey from start to finish against a stub server. The test opens the coach
 * pages, moves from their register button to the survey fragment, and answers each question by
 * clicking. After each answer it checks whether the survey's register button is enabled and
 * whether that button's text can be read against its tint. It then registers and reads back,
 * through portals(), what the server stored. The server has to be started before the pages open,
 * because the login inside openCoachPages needs it, and tearDown stops it after the test.
 */
package app.coach.survey.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.coach.feature.model.CoachSurveyAmountOfClientsOption;
import app.coach.home.view.CoachHomeActivity;
import app.coach.pager.view.CoachPagerFragmentTest;
import app.coach.pager.view.RegisterNewCoachActivity;
import app.ids.ViewIds;
import stubserver.StubServer;

/** From the coach pages' Register a coach answers the survey; its Register creates the coach's portal. */
@RunWith(RobolectricTestRunner.class)
public class CoachSurveyScreenTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends a GET with a Basic header built from the same credentials used to open the pages, and
     * returns the raw UTF-8 body. The test matches substrings of that body, so the exact JSON
     * spelling (no spaces around colons, the order of array items) is part of what it checks.
     */
    private String portals() throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/portal/create").openConnection();
        get.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString("coach@example.com:coach-pass-2".getBytes(StandardCharsets.UTF_8)));
        try (InputStream in = get.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The colour a button's background is tinted with in its present state. */
    private static int background(View button) {
        // OR-ing with Color.BLACK sets the alpha to 0xFF, because ColorUtils.calculateContrast
        // rejects a translucent background. The current drawable state picks the enabled or
        // disabled colour, and white is used when the list has no entry for that state.
        return ViewCompat.getBackgroundTintList(button).getColorForState(button.getDrawableState(), Color.WHITE) | Color.BLACK;
    }

    /** Text and background of a button are told apart (contrast of at least 3). */
    private static void assertReadable(TextView button) {
        // The text colour is made opaque as well, so only RGB counts. The ratio runs from 1
        // (identical colours) to 21 (black on white).
        assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor() | Color.BLACK, background(button)) >= 3);
    }

    @Test
    public void theSurveysAnswersCreateThePortal() throws Exception {
        server = TestLogin.startServer();
        // These credentials must match the ones portals() sends, or the portal lookup would be for
        // a different account.
        RegisterNewCoachActivity pages = CoachPagerFragmentTest.openCoachPages("coach@example.com", "coach-pass-2");
        assertReadable((TextView) pages.findViewById(ViewIds.next_button));
        pages.findViewById(ViewIds.register_button).performClick();
        // Idling the main looper runs the pending fragment transaction from the click, so the
        // survey can be found on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        CoachSurveyScreen survey = (CoachSurveyScreen) pages.getSupportFragmentManager().findFragmentById(android.R.id.content);
        View root = survey.requireView();
        TextView register = root.findViewById(ViewIds.register_button);
        assertFalse(register.isEnabled());
        assertReadable(register);
        // The disabled tint is kept here to compare with the enabled one at the end.
        int off = background(register);

        ViewGroup amounts = root.findViewById(ViewIds.question_amount_of_clients);
        // Two children are clicked one after the other, and only the later one (index 2, UP_TO_50)
        // stays selected, which shows the amount question takes a single answer. The server stores
        // this answer as "11_50".
        amounts.getChildAt(1).performClick();
        amounts.getChildAt(2).performClick();
        assertEquals("one amount only", CoachSurveyAmountOfClientsOption.UP_TO_50, survey.presenter.selectedAmountOfClientsOption);
        assertFalse(amounts.getChildAt(1).isSelected());
        root.findViewById(ViewIds.nutrition_coaching_button).performClick();
        // An amount and a goal alone are not enough; the location question must also be answered.
        assertFalse("the location is not answered yet", register.isEnabled());
        root.findViewById(ViewIds.physical_location_no_button).performClick();
        assertTrue(register.isEnabled());

        // taking the only goal back leaves a question unanswered
        root.findViewById(ViewIds.nutrition_coaching_button).performClick();
        assertFalse(register.isEnabled());
        // Goals take several answers. The click order here, scheduling then exercise_coaching, is
        // the order the stored survey_goals array is expected to have.
        root.findViewById(ViewIds.scheduling_button).performClick();
        root.findViewById(ViewIds.exercise_coaching_button).performClick();
        // Yes and no for the location exclude each other, so picking yes clears no.
        root.findViewById(ViewIds.physical_location_yes_button).performClick();
        assertFalse(root.findViewById(ViewIds.physical_location_no_button).isSelected());
        assertTrue(register.isEnabled());
        assertReadable(register);
        assertNotEquals("on looks different from off", off, background(register));

        // Empties the queue of started activities, so that the next one found is the screen opened
        // by register and not an earlier one.
        while (shadowOf(pages).getNextStartedActivity() != null) {
            // drop the screens started so far
        }
        register.performClick();
        // Registering completes asynchronously. peek waits without using up the intent, and the
        // following get call then takes it.
        TestLogin.waitFor(() -> shadowOf(pages).peekNextStartedActivity() != null);
        Intent opened = shadowOf(pages).getNextStartedActivity();
        assertEquals(CoachHomeActivity.class.getName(), opened.getComponent().getClassName());
        String portal = portals();
        // Passing the body as the assertion message shows the whole stored portal when a check
        // fails.
        assertTrue(portal, portal.contains("\"club_name\":\"Carl Dekker\""));
        assertTrue(portal.contains("\"survey_client_amount\":\"11_50\""));
        assertTrue(portal.contains("\"has_physical_location\":true"));
        assertTrue(portal.contains("\"survey_goals\":[\"scheduling\",\"exercise_coaching\"]"));
    }
}
