/*
 * Tests the virtual-coach selector with a user whose profile id, login and password are written
 * straight into the preferences, and whose platform client is created by hand. MyCoachSelectorView
 * is built in a bare FragmentActivity. platformAvatar polls the server's user settings for the
 * avatar type. The tests check the default male coach, avatar 0, and that picking the female coach
 * stores 1 both in the preferences and on the server. They also check that a member with gender
 * "f" starts with the female coach.
 */
package velrato.android.virtuagym.structure.presentation.widget.coachselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.component.ComponentImpl;
import app.ids.ViewIds;
import app.model.settings.NotificationSettings;
import app.settings.repository.UserSettingsRepository;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** The virtual-coach selector: picking a coach plays that coach's video and stores the choice here and on the platform. */
@RunWith(RobolectricTestRunner.class)
public class MyCoachSelectorViewTest {

    /**
     * Stub server started in setUp and stopped in tearDown for each test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // These profile keys stand in for a login, so no login screen or request is needed.
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putString("profile.email", "anna@example.com")
                .putString("profile.authtype", "authtype.basic").commit();
        App.AppPrefs.putPassword("anna-pass-1");
        // the platform client signed as the user, as the app sets it up for its first screen
        ((ComponentImpl) AppComponentHolder.getAppGraph()).getSyncApiConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 50 times, 100 ms apart, and stops as soon as the server returns the expected
     * value. It returns -1 if no value was ever read; otherwise it returns the last value read, so
     * a mismatch shows in the assertion.
     */
    private static int platformAvatar(int expected) throws InterruptedException {
        UserSettingsRepository settings = ((ComponentImpl) AppComponentHolder.getAppGraph()).getUserSettingsRepository();
        Integer avatar = null;
        for (int i = 0; i < 50 && (avatar == null || avatar != expected); i++) {
            Thread.sleep(100);
            NotificationSettings stored = settings.get().toBlocking().value();
            // A missing settings object counts as no value yet, so polling goes on.
            avatar = stored == null ? null : stored.getValue(NotificationSettings.NotificationType.AVATAR_TYPE);
        }
        return avatar == null ? -1 : avatar;
    }

    @Test
    public void pickingTheFemaleCoachPlaysHerVideoAndStoresTheChoice() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyCoachSelectorView selector = new MyCoachSelectorView(host);
        assertTrue(selector.hasMaleCoach);
        // Before any pick, the server holds 0 for the default male coach.
        assertEquals(0, platformAvatar(0));

        selector.findViewById(ViewIds.female_coach_selected).performClick();
        assertTrue(selector.videoIsPlaying);
        // a tap while her video plays changes nothing
        selector.findViewById(ViewIds.male_coach_selected).performClick();

        // getInt defaults to 0 here, so a choice that was never stored reads as the male coach and
        // fails the check.
        assertEquals(1, App.AppPrefs.getInt("usersettings.avatar_type", 0));
        assertEquals(1, platformAvatar(1));
    }

    @Test
    public void aFemaleMemberWithoutAChoiceGetsTheFemaleCoach() throws Exception {
        // The gender is stored before the view is built, so the new view sees it and, with no
        // choice made, selects the female coach.
        App.AppPrefs.preferences.edit().putString("profile.gender", "f").commit();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyCoachSelectorView selector = new MyCoachSelectorView(host);
        assertFalse(selector.hasMaleCoach);
        assertEquals(1, App.AppPrefs.getInt("usersettings.avatar_type", 0));
        assertEquals(1, platformAvatar(1));
    }
}
