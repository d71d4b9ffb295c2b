/*
 * Follows a member through onboarding after the first login. setUp starts the stub server, logs in
 * and writes the primary club and the onboarding switch to preferences in place of the sync.
 * nextScreen empties the application's queue of start requests and returns the last one. Starting
 * the entry screen once leads to onboarding. There the goals page insists on a pick and the
 * personal details page insists on a height. Finishing leads home, and starting the entry screen
 * again goes straight home. The last check reads back the user that was stored.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.android.common.App;
import app.component.ComponentImpl;
import app.data.common.Gender;
import app.user.repository.UserRepositoryImpl;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import user.model.UserModel;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.avatar.view.AvatarOnboardingFragment;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.personaldetails.view.PersonalDetailsOnboardingFragment;

/** The onboarding pages after the first login of a club whose onboarding is on, once. */
@RunWith(RobolectricTestRunner.class)
public class FitnessOnboardingActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // The member's club and its onboarding switch, as the first sync after login stores them (the sync service does not run here).
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).putBoolean("feature.enable_onboarding", true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes every queued start request and keeps the last one, or returns null if the queue is
     * empty. Emptying the queue keeps requests left over from earlier steps out of later checks.
     */
    private static Intent nextScreen() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void aFreshUserGoesThroughAvatarGoalsAndPersonalDetailsToHomeAndLaterStartsGoHome() throws Exception {
        // Throws away the start requests made by the login.
        nextScreen();
        // The entry screen decides where to go and records its start request on the application.
        Robolectric.buildActivity(CmaAccessActivity.class).setup();
        Intent onboarding = nextScreen();
        assertEquals(FitnessOnboardingActivity.class.getName(), onboarding.getComponent().getClassName());

        FitnessOnboardingActivity activity = Robolectric.buildActivity(FitnessOnboardingActivity.class, onboarding).setup().get();
        assertEquals(3, activity.pages.size());
        assertTrue(activity.pages.get(0) instanceof AvatarOnboardingFragment);
        assertTrue(activity.pages.get(1) instanceof GoalsOnboardingFragment);
        assertTrue(activity.pages.get(2) instanceof PersonalDetailsOnboardingFragment);
        View next = activity.findViewById(R.id.onboarding_next);

        // The avatar page needs no input, so one click moves on to the goals page, which is page
        // 1.
        next.performClick();
        assertEquals(1, activity.currentPage);
        LinearLayout goals = activity.findViewById(R.id.onboarding_page_content);
        // The goal options are added after loading, so the test waits for the page to have rows.
        waitFor(() -> goals.getChildCount() > 0);
        // Without a chosen goal the page shows its error and stays on page 1.
        next.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.onboarding_page_error).getVisibility());
        assertEquals(1, activity.currentPage);
        // Picking the third option stores goal 3 once the page is left.
        goals.getChildAt(2).performClick();
        next.performClick();
        waitFor(() -> activity.currentPage == 2);
        assertEquals(2, activity.currentPage);
        assertEquals(3, App.prefs.getInt("usersettings.goal", 0));

        // a height left empty is marked and nothing is sent
        ((TextView) activity.findViewById(R.id.onboarding_birthday)).setText("1991-05-20");
        ((TextView) activity.findViewById(R.id.onboarding_weight)).setText("61.5");
        // With no height, the height field gets an error, while the valid birthday gets none.
        next.performClick();
        assertNotNull(((TextView) activity.findViewById(R.id.onboarding_length)).getError());
        assertNull(((TextView) activity.findViewById(R.id.onboarding_birthday)).getError());

        // Choosing a gender and a height completes the page, so the next click finishes
        // onboarding.
        activity.findViewById(R.id.onboarding_gender_female).performClick();
        ((TextView) activity.findViewById(R.id.onboarding_length)).setText("172");
        next.performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The short class name can still contain a package part; the regex removes everything up
        // to the last dot.
        assertEquals("HomeActivity", nextScreen().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // a later start of the app goes home, not through the onboarding again
        Robolectric.buildActivity(CmaAccessActivity.class).setup();
        // Onboarding is recorded as done, so the second start goes home.
        assertEquals("HomeActivity", nextScreen().getComponent().getShortClassName().replaceAll(".*\\.", ""));

        // The app graph's createSyveVioApi returns a user repository here, and it reads the user
        // the onboarding stored.
        UserRepositoryImpl users = (UserRepositoryImpl) ((ComponentImpl) AppComponentHolder.getAppGraph()).createSyveVioApi();
        UserModel anna = users.getCurrent().toBlocking().value();
        assertEquals("1991-05-20", anna.birthday);
        assertEquals(Gender.FEMALE, anna.gender);
        assertTrue(activity.userDetails.hasPersonalDetails());
        // The height typed as "172" is stored as the value 172.
        assertEquals(172, activity.userDetails.getLength().value);
    }
}
