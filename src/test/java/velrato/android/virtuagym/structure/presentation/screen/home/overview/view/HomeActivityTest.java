/*
 * Checks the home screen's navigation menu, which is built from feature switches in preferences
 * and from the club's own menu items. setUp copies the seed, appends two club items, starts the
 * stub server on that copy, logs in and makes club 10 the primary club. collect walks the view
 * tree for menu rows, touch sends single touch events, and onScreen tells whether a view is fully
 * visible. The first test checks which sections show, in what order, and that one of them opens
 * its screen. The second test checks that the last item of a long menu can only be reached by
 * dragging the menu up.
 */
package velrato.android.virtuagym.structure.presentation.screen.home.overview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.TestSync;
import app.android.common.App;
import app.navigation.NavigationItemView;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.ClubFinderActivity;
import velrato.android.virtuagym.structure.presentation.screen.diary.overview.view.DiaryActivity;

/** The home screen's navigation menu: the sections the club has switched on, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private StubServer server;

    /** The seed's club 10 with three menu items of its own, the last opening the diary. */
    @Before
    public void setUp() throws Exception {
        // The seed path is relative to the working directory the tests run in.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        // The first entry of the club settings collection holds the club's navigation items; the
        // two added below get orders 2 and 3.
        JsonArray clubItems = seed.getAsJsonObject("collections").getAsJsonArray("club/mine/mobile_app/settings")
                .get(0).getAsJsonObject().getAsJsonArray("navigation_items");
        // A club item that points outside the app, with order 2.
        clubItems.add(JsonParser.parseString("{\"navigation_item_id\": 2, \"menu_item_label\": \"Website\", \"menu_item_order\": 2, \"android_link\": \"https://example.com/club\", \"menu_item_visible\": true}"));
        // A club item that points to the diary inside the app, with order 3. The scrolling test
        // expects it as the last button, labelled "Club diary".
        clubItems.add(JsonParser.parseString("{\"navigation_item_id\": 3, \"menu_item_label\": \"Club diary\", \"menu_item_order\": 3, \"android_link\": \"app://diary\", \"menu_item_visible\": true}"));
        // The changed seed goes to a temporary file, so the checked-in seed is never modified;
        // deleteOnExit removes the copy when the JVM ends.
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, seed.toString());
        server = TestLogin.startServer(file);
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Walks the tree depth-first in child order, so the list follows the order on screen. It does
     * not look inside a NavigationItemView, and views of any other kind, such as the club's
     * buttons, are never collected.
     */
    private static void collect(View view, List<NavigationItemView> found) {
        if (view instanceof NavigationItemView) {
            found.add((NavigationItemView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void menuShowsTheClubsSectionsAndOpensTheClubFinder() throws Exception {
        // The club has switched the workouts, the QR codes (scanner and check-in code), progress tracking and habits off and the club finder on.
        App.prefs.preferences.edit().putBoolean("feature.enable_training", false).putBoolean("feature.enable_club_picker", true)
                .putBoolean("feature.enable_qrcodes", false).putBoolean("feature.enable_progress_tracker", false)
                .putBoolean("feature.enable_habits", false).commit();
        // The switches are committed before the activity is built, because the menu is made from
        // them.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // The selected first tab shows its label in the brand colour (not transparent).
        TextView firstTab = (TextView) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(0)).getChildAt(0);
        // The first child of the bottom navigation is the community tab, and its first child is
        // the label.
        assertEquals(home.getString(R.string.community), firstTab.getText().toString());
        // An alpha of 0 would mean the label is transparent; any other value means it is drawn in
        // a colour.
        assertNotEquals(0, Color.alpha(firstTab.getCurrentTextColor()));
        // The floating button opens the navigation menu inside the screen container.
        home.findViewById(R.id.fab_button).performClick();
        List<NavigationItemView> items = new ArrayList<>();
        collect(home.findViewById(R.id.screen_container), items);
        List<String> titles = new ArrayList<>();
        for (NavigationItemView item : items) {
            titles.add(((TextView) item.findViewById(R.id.navigation_title)).getText().toString());
        }
        // Exactly these five rows, in this order. The club's own items are buttons rather than
        // NavigationItemView rows, so they are not part of this list.
        assertEquals(List.of(home.getString(R.string.diary), home.getString(R.string.clubinfo_finder),
                home.getString(R.string.schedule), home.getString(R.string.schedule_week), home.getString(R.string.club_action_settings)), titles);

        // Item 1 is the club finder; the click goes to the card inside the row.
        items.get(1).findViewById(R.id.card).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ClubFinderActivity.class.getName(), opened.getComponent().getClassName());
        // The list is cleared and collected again: an empty result shows that opening a section
        // also closed the menu.
        items.clear();
        collect(home.findViewById(R.id.screen_container), items);
        assertTrue("the menu closes", items.isEmpty());
    }

    /**
     * Builds a single-pointer event at window coordinates and dispatches it from the decor view,
     * as a real touch would arrive. Idling the main looper afterwards runs any scrolling or click
     * work the event posted before the next event is sent.
     */
    private static void touch(View root, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when the whole view lies on the screen. */
    private static boolean onScreen(View view) {
        // getGlobalVisibleRect returns false when none of the view is visible. Comparing heights
        // also catches a clipped view: a 48-pixel button with 20 pixels showing gives a height of
        // 20, not 48, so it counts as off screen.
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    @Test
    public void theLastItemOfALongMenuIsReachedByScrolling() throws Exception {
        TestSync.afterLogin();
        // After the sync the club turns on progress tracking, habits and the coach finder too: twelve items and the club's three (320x470 screen).
        App.prefs.preferences.edit().putBoolean("feature.enable_progress_tracker", true).putBoolean("feature.enable_habits", true)
                .putBoolean("feature.enable_coach_finder", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.fab_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<NavigationItemView> items = new ArrayList<>();
        collect(home.findViewById(R.id.screen_container), items);
        // Twelve NavigationItemView rows once progress tracking, habits and the coach finder are
        // on; the club's buttons are not counted.
        assertEquals(12, items.size());
        // The rows and, after them, the club's buttons share this column, so its last child is the
        // diary button.
        ViewGroup column = (ViewGroup) items.get(0).getParent();
        Button last = (Button) column.getChildAt(column.getChildCount() - 1);
        assertEquals("Club diary", last.getText().toString());
        // On the 320x470 test screen the last button starts out below the visible part of the
        // menu.
        assertFalse("drawn below the menu's room", onScreen(last));

        // The user drags the menu up, then taps the item.
        View root = home.getWindow().getDecorView();
        // The column's parent is the view that scrolls, and the drag is measured against its
        // position and size.
        View menu = (View) column.getParent();
        int[] at = new int[2];
        menu.getLocationInWindow(at);
        int x = at[0] + menu.getWidth() / 2;
        // The drag starts 10 pixels above the menu's bottom edge and moves up in 20-pixel steps to
        // 1000 pixels above its top. For example, with the top at 100 and a height of 400, the
        // moves run from 470 up to -880 (69 moves), which is more than the whole menu.
        touch(root, MotionEvent.ACTION_DOWN, x, at[1] + menu.getHeight() - 10);
        for (int y = at[1] + menu.getHeight() - 30; y > at[1] - 1000; y -= 20) {
            touch(root, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(root, MotionEvent.ACTION_UP, x, at[1] - 1000);
        assertTrue("scrolled onto the screen", onScreen(last));
        // The button has moved during the scroll, so its position is read again before it is
        // tapped at its centre.
        last.getLocationInWindow(at);
        touch(root, MotionEvent.ACTION_DOWN, at[0] + last.getWidth() / 2, at[1] + last.getHeight() / 2);
        touch(root, MotionEvent.ACTION_UP, at[0] + last.getWidth() / 2, at[1] + last.getHeight() / 2);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        // The club's diary item opens the diary screen.
        assertEquals(DiaryActivity.class.getName(), opened.getComponent().getClassName());
    }
}
