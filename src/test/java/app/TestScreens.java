package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.robolectric.Robolectric;

import app.activity.db.storage.SyveVioStorage;
import app.navigation.NavigationItemView;
import app.sync.SyncDataType;
import stubserver.StubServer;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** Reaching screens as a user does: the home screen's menu, a screen's next screen, and the app's own sync service. */
public final class TestScreens {

    private TestScreens() {
    }

    /** Opens the home screen, its menu, and the item with this title; returns the screen it opened. */
    public static Activity openFromHomeMenu(int titleId) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.fab_button).performClick();
        View item = find(home.findViewById(R.id.screen_container), home.getString(titleId));
        assertNotNull("the menu offers it", item);
        item.findViewById(R.id.card).performClick();
        return next(home);
    }

    /** The home screen on its cards tab (the last tab). */
    public static HomeActivity openCardsTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.bottom_navigation);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The screen the given one started, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View find(View view, String title) {
        if (view instanceof NavigationItemView) {
            return title.equals(((TextView) view.findViewById(R.id.navigation_title)).getText().toString()) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs one sync of the app's sync service and waits until it has finished (its marker moved). */
    public static void sync(SyncService.SyncType type, SyncDataType marker) throws Exception {
        long before = SyveVioStorage.getLastSync(marker).toMillis();
        Thread.sleep(5);
        Intent intent = new Intent(type.name());
        Robolectric.buildService(SyncService.class, intent).create().get().onHandleIntent(intent);
        for (int i = 0; i < 4 && SyveVioStorage.getLastSync(marker).toMillis() <= before; i++) {
            TestLogin.waitFor(() -> SyveVioStorage.getLastSync(marker).toMillis() > before);
        }
        assertTrue("the sync finished", SyveVioStorage.getLastSync(marker).toMillis() > before);
    }

    /** What the server answers a GET of the path (anna's basic login). */
    public static String serverGet(StubServer server, String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString("anna@example.com:anna-pass-1".getBytes(StandardCharsets.UTF_8)));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
