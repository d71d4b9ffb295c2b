package notifications.settings.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.component.ComponentImpl;
import app.ids.ViewIds;
import app.model.settings.NotificationSettings.NotificationType;
import app.settings.repository.UserSettingsRepository;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.structure.presentation.screen.access.cma.view.CmaAccessActivity;

/** The notification settings screen: the user's push types from the server, one turned off and kept there. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {

    private StubServer server;

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
        CmaAccessActivity login = Robolectric.buildActivity(CmaAccessActivity.class).setup().get();
        ((TextView) login.findViewById(ViewIds.email)).setText("anna@example.com");
        ((TextView) login.findViewById(ViewIds.password)).setText("anna-pass-1");
        login.findViewById(ViewIds.login_button).performClick();
        waitFor(() -> App.prefs.isLoggedIn());
        assertTrue(App.prefs.isLoggedIn());
        // The member's club, as the first sync after login stores it (the sync service does not run here).
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static NotificationSettingsActivity openLoaded() throws InterruptedException {
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        waitFor(() -> activity.findViewById(ViewIds.notification_settings).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static boolean checked(NotificationSettingsActivity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void pushTypesShowTheServersSettingsAndATurnedOffTypeStaysOff() throws Exception {
        NotificationSettingsActivity activity = openLoaded();
        assertTrue(checked(activity, ViewIds.checkbox_like));
        assertTrue(checked(activity, ViewIds.checkbox_social_follower));
        assertFalse(checked(activity, ViewIds.checkbox_social_achievement));
        assertFalse(activity.isFinishing());

        // No push registration on this device: push is off and its types are hidden until it is turned on.
        assertFalse(checked(activity, ViewIds.notifications_switch));
        assertEquals(View.GONE, activity.findViewById(ViewIds.push_checkboxes).getVisibility());
        activity.findViewById(ViewIds.notifications_switch).performClick();
        waitFor(() -> activity.findViewById(ViewIds.push_checkboxes).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.push_checkboxes).getVisibility());

        activity.findViewById(ViewIds.checkbox_like).performClick();
        assertFalse(checked(activity, ViewIds.checkbox_like));

        UserSettingsRepository repository = ((ComponentImpl) AppComponentHolder.getAppGraph()).getUserSettingsRepository();
        waitFor(() -> Integer.valueOf(0).equals(repository.get().toBlocking().value().getValue(NotificationType.PUSH_SOCIAL_LIKES)));
        assertEquals(Integer.valueOf(0), repository.get().toBlocking().value().getValue(NotificationType.PUSH_SOCIAL_LIKES));

        // Opened again, the screen shows the server's copy.
        NotificationSettingsActivity again = openLoaded();
        assertFalse(checked(again, ViewIds.checkbox_like));
        assertTrue(checked(again, ViewIds.checkbox_social_follower));
    }
}
