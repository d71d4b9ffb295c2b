/*
 * Edits a copy of the stub server's seed and starts the server from that copy. In it, club 10
 * turns on onboarding and a custom home screen, has a free coaching plan limited to one client and
 * an accent colour, and gets mobile-app settings. The member test logs in and syncs, then checks
 * the stored colour, the onboarding screen, the home tiles, the menu, and where each item leads.
 * The coach test syncs and reads the client-limit notice, and the last test feeds the navigation
 * mapper directly. Results are found by walking view trees and draining the recorded started
 * activities.
 */
package app.club.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.activity.db.storage.SyveVioStorage;
import app.android.common.AppBase;
import app.club.navigation.NavigationItemMapper;
import app.coach.home.view.CoachHomeActivity;
import app.ids.ViewIds;
import app.sync.SyncDataType;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.NavigationItemJsonModel;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view.CoachClientListFragment;
import velrato.android.virtuagym.structure.presentation.screen.diary.overview.view.DiaryActivity;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.FitnessOnboardingActivity;

/**
 * What the club turns on reaches the user after a login and the app's own first sync: onboarding,
 * the coach's free-plan client limit, the club's navigation items and custom home screen, and its accent colour.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubDataAfterLoginTest {

    private StubServer server;

    /** The seed's club 10 with onboarding, a custom home screen, a free coaching plan of one client, its items and an accent colour. */
    @Before
    public void setUp() throws Exception {
        // The seed path is relative, so it resolves against the working directory the tests run
        // in.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // The first club of the seed is the one edited. The settings below refer to it as club 10.
        JsonObject club = seed.getAsJsonArray("clubs").get(0).getAsJsonObject();
        club.getAsJsonObject("features").addProperty("enable_onboarding", true);
        club.getAsJsonObject("features").addProperty("enable_custom_homescreen", true);
        club.addProperty("freemium", true);
        club.addProperty("zalnenex_app_membership_tier", "free");
        club.addProperty("zalnenex_app_max_clients", 1);
        club.addProperty("accent_color", "#E0457B");
        JsonObject collections = seed.getAsJsonObject("collections");
        // Adds one more active client to the list the server returns for coach 502 of club 10.
        collections.getAsJsonArray("club/10/coach/502/clients").add(JsonParser.parseString("{\"user_id\": 3, \"member_id\": 503,"
                + " \"club_id\": 10, \"active\": 1, \"firstname\": \"Bob\", \"lastname\": \"Visser\", \"email\": \"bob@example.com\"}"));
        // Settings for two clubs. Club 10 has a visible non-pro diary link, a pro-only item and a
        // web link, with Website ordered before Diary on the home screen. Club 11 has one item
        // that a club 10 member must not see.
        collections.add("club/mine/mobile_app/settings", JsonParser.parseString("["
                + "{\"club_id\": 10, \"custom_homescreen_settings\": {\"background_color\": \"#FFEEDD\", \"items_per_row\": 2},"
                + " \"navigation_items\": ["
                + "  {\"navigation_item_id\": 1, \"menu_item_label\": \"My diary\", \"android_link\": \"app://diary\", \"menu_item_visible\": true,"
                + "   \"home_screen_label\": \"Diary\", \"home_screen_visible\": true, \"home_screen_order\": 2, \"pro_only\": 0},"
                + "  {\"navigation_item_id\": 2, \"menu_item_label\": \"Pro corner\", \"menu_item_visible\": true, \"pro_only\": 1},"
                + "  {\"navigation_item_id\": 4, \"home_screen_label\": \"Website\", \"home_screen_visible\": true, \"home_screen_order\": 1,"
                + "   \"android_link\": \"https://example.com/club\"}]},"
                + "{\"club_id\": 11, \"custom_homescreen_settings\": {\"items_per_row\": 3},"
                + " \"navigation_items\": [{\"navigation_item_id\": 3, \"menu_item_label\": \"Other club\", \"menu_item_visible\": true}]}]"));
        // The edited seed goes to a temp file, deleted when the JVM exits, and the server is
        // started from it.
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        server = TestLogin.startServer(file);
        // Cleared so that the sync service builds its component again against this server.
        SyncService.syncComponent = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs the after-authentication sync and waits for a last-sync time. The assert fails the test
     * if the wait ended without one.
     */
    private static void syncAfterLogin() throws InterruptedException {
        Intent intent = new Intent(SyncService.SyncType.AFTER_AUTHENTICATION_SYNC.name());
        Robolectric.buildService(SyncService.class, intent).create().get().onHandleIntent(intent);
        TestLogin.waitFor(() -> SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() > 0);
        assertTrue("the sync finished", SyveVioStorage.getLastSync(SyncDataType.SYNC).toMillis() > 0);
    }

    /**
     * Drains every recorded start and returns the last, so older starts don't hide the one a click
     * just made. Returns null if nothing was started.
     */
    private static Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    /**
     * Collects matching views depth-first in child order. A matching group is not searched
     * further, and the cast means only TextView types may be passed.
     */
    private static void collect(View view, Class<?> type, List<TextView> found) {
        if (type.isInstance(view)) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void aMemberGetsTheOnboardingAndTheClubsHomeScreenAndMenuItems() throws Exception {
        Intent next = TestLogin.logInAndSync("anna@example.com", "anna-pass-1");
        // The preference holds the colour without alpha, 0xE0457B. The graph's colour adds an
        // alpha of 0xFF, giving 0xFFE0457B.
        assertEquals(0xE0457B, AppBase.prefs.preferences.getInt("primary_club.accent_color", -1));
        assertEquals(0xFFE0457B, AppComponentHolder.getAppGraph().accentColor().getColor());
        // With onboarding on, the screen after login is onboarding.
        assertEquals(FitnessOnboardingActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper lets posted fragment and view work finish before the navigation
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The label is the first child of the bottom navigation's first item.
        TextView firstTab = (TextView) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(0)).getChildAt(0);
        assertEquals("Home", firstTab.getText().toString());
        List<TextView> tiles = new ArrayList<>();
        collect(home.getBottomNavigationItems().get(0).fragment.requireView(), TextView.class, tiles);
        // Two tiles in home_screen_order: Website (1) before Diary (2). The pro-only item has no
        // home-screen entry.
        assertEquals(2, tiles.size());
        assertEquals("Website", tiles.get(0).getText().toString());
        assertEquals("Diary", tiles.get(1).getText().toString());

        // the menu: the club's items after the app's, only those of the member's club that a non-pro member may see
        home.findViewById(R.id.fab_button).performClick();
        List<TextView> buttons = new ArrayList<>();
        collect(home.findViewById(R.id.screen_container), Button.class, buttons);
        // Of the three items, only My diary is left. The pro item is hidden from a non-pro member,
        // and the other one belongs to club 11.
        assertEquals(1, buttons.size());
        assertEquals("My diary", buttons.get(0).getText().toString());
        buttons.get(0).performClick();
        assertEquals(DiaryActivity.class.getName(), lastStarted().getComponent().getClassName());

        tiles.get(1).performClick();
        assertEquals(DiaryActivity.class.getName(), lastStarted().getComponent().getClassName());
        // a web address opens in the browser
        tiles.get(0).performClick();
        // The web tile's intent carries the address as its data.
        assertEquals("https://example.com/club", lastStarted().getDataString());
    }

    @Test
    public void aCoachOfAFreePlanSeesItsClientLimit() throws Exception {
        TestLogin.logIn("coach@example.com", "coach-pass-2");
        syncAfterLogin();
        CoachHomeActivity home = Robolectric.buildActivity(CoachHomeActivity.class).setup().get();
        // The client list is the home adapter's first page.
        CoachClientListFragment clients = (CoachClientListFragment) home.homeAdapter.getItem(0);
        // The notice view is only set once the client list has loaded.
        TestLogin.waitFor(() -> clients.maxAmountOfClientsNotice != null);
        // The text carries the club's limit of 1.
        assertEquals("Your plan allows up to 1 clients.", clients.maxAmountOfClientsNotice.getText().toString());
        assertEquals("free", AppBase.prefs.preferences.getString("primary_club.zalnenex_app_membership_tier", null));
    }

    @Test
    public void anItemWithAnUnknownVisibilityIsLeftOut() {
        // pro_only 1 maps to PRO_MEMBERS. 9 matches no visibility, so that item is dropped rather
        // than shown.
        NavigationItemJsonModel known = new NavigationItemJsonModel();
        known.pro_only = 1;
        NavigationItemJsonModel unknown = new NavigationItemJsonModel();
        unknown.pro_only = 9;

        // The items are mapped for club 10.
        List<NavigationItem> items = new NavigationItemMapper().fromJsonModelList(Arrays.asList(known, unknown), 10);

        assertEquals(1, items.size());
        assertEquals(NavigationItem.Visibility.PRO_MEMBERS, items.get(0).visibility);
    }
}
