/*
 * Tests the settings screen that opens from the home menu. openSettings builds the home screen,
 * opens its menu with the floating button, uses find to get the item titled with the settings
 * string, clicks its card and builds the settings screen from the intent that click started. One
 * test follows the rows to the notification and privacy settings. The other logs out after a sync
 * and checks that the user's tables are emptied, the login is cleared and the access screen opens,
 * while the platform URL preference still points at the stub server.
 */
package velrato.android.virtuagym.structure.presentation.screen.settings.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.ids.ViewIds;
import app.navigation.NavigationItemView;
import app.privacy.settings.model.PrivacySettingType;
import notifications.settings.view.NotificationSettingsActivity;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.structure.presentation.screen.settings.privacy.view.UserPrivacySettingsActivity;
import velrato.android.virtuagym.structure.presentation.widget.settings.SettingsItemView;
import velrato.android.virtuagym.structure.presentation.widget.settings.SettingsNavigationView;

/** The settings, opened from the home menu: its rows open the notification and privacy settings, whose settings rows hold each value, and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Searches depth-first for the first NavigationItemView whose navigation_title text equals
     * title. A NavigationItemView that does not match ends its branch with null, and its children
     * are not searched.
     */
    private static NavigationItemView find(View view, String title) {
        if (view instanceof NavigationItemView) {
            return title.equals(((TextView) view.findViewById(R.id.navigation_title)).getText().toString()) ? (NavigationItemView) view : null;
        }
        // The instanceof check in the loop condition runs the loop zero times for views that are
        // not groups, so those also return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NavigationItemView found = find(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * homeIntent may be null. If no menu item carries the settings title, find returns null and
     * the chained call throws a NullPointerException.
     */
    private static SettingsActivity openSettings(Intent homeIntent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        home.findViewById(R.id.fab_button).performClick();
        find(home.findViewById(R.id.screen_container), home.getString(R.string.club_action_settings)).findViewById(R.id.card).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
    }

    @Test
    public void homeMenuOpensTheSettingsRows() throws Exception {
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // A login without a sync is enough to show the rows, so the home screen gets no intent.
        SettingsActivity settings = openSettings(null);

        SettingsNavigationView notifications = settings.findViewById(ViewIds.notification_settings);
        assertEquals(settings.getString(R.string.notification_settings_title), ((TextView) notifications.getCachedView(ViewIds.title)).getText().toString());
        // The notification row is built without a subtitle, so its subtitle view must be GONE.
        assertEquals("no subtitle given, none shown", View.GONE, notifications.getCachedView(ViewIds.subtitle).getVisibility());
        notifications.performClick();
        assertEquals(NotificationSettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(ViewIds.privacy_settings).performClick();
        Intent privacyIntent = shadowOf(settings).getNextStartedActivity();
        UserPrivacySettingsActivity privacy = Robolectric.buildActivity(UserPrivacySettingsActivity.class, privacyIntent).setup().get();
        // The leaderboard's value text sits inside a SettingsItemView, and that row's title must
        // be the setting type's name.
        SettingsItemView leaderboard = (SettingsItemView) privacy.values[PrivacySettingType.LEADERBOARD.ordinal()].getParent();
        assertEquals(privacy.getString(PrivacySettingType.LEADERBOARD.getNameResId()), ((TextView) leaderboard.getCachedView(ViewIds.title)).getText().toString());
    }

    @Test
    public void logoutEmptiesTheUsersTablesAndOpensTheLoginScreen() throws Exception {
        // The sync stores the user's data first, so logout has rows to remove.
        SettingsActivity settings = openSettings(TestLogin.logInAndSync("anna@example.com", "anna-pass-1"));
        SQLiteDatabase db = AppComponentHolder.getAppGraph().database();
        assertEquals("the sync stored the user's activity", 1, DatabaseUtils.queryNumEntries(db, "actinst", "actinstid = ?", new String[]{"9001"}));

        settings.findViewById(ViewIds.logout_settings).performClick();
        // Logout can finish later, so the test waits until an activity start is recorded; peeking
        // leaves that start in place for the next line to take.
        TestLogin.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);

        assertEquals(CmaAccessActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.prefs.isLoggedIn());
        // Both user tables are emptied.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "actinst"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "meltato"));
        // The platform URL survives logout, so the next login goes to the same server.
        assertEquals(server.baseUrl(), App.AppPrefs.getString(PlatformUrl.PREF_PLATFORM_URL));
    }
}
