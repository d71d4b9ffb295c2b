/*
 * Exercises the home screen's community tab against a stub server. Two tests seed twelve updates
 * of the logged-in user and check paging and refresh. They also check that a like survives loading
 * the next page, both on screen and in the server's like list. The third test stops the server
 * before opening home and expects a connection-error snackbar, while the tab's toolbar stays
 * titled and laid out. Each test starts its own server, so the shared field is set inside the test
 * and stopped afterwards.
 */
package app.home.community.presenter;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.android.common.App;
import app.home.community.CommunityTab;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** The community tab's stream on the home screen: the user's updates page by page; the retry state when the server is gone; the toolbar shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeCommunityPresenterTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scrolls to the row and lays the list out at a fixed size so a view holder exists for it,
     * then reads its message text.
     */
    private static String message(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.message)).getText().toString();
    }

    /** Anna with twelve updates of her own (two pages), logged in; the home screen on the community tab. */
    private HomeActivity homeWithTwelveOwnUpdates() throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray updates = seed.getAsJsonObject("collections").getAsJsonArray("update");
        // Update ids run from 401 to 412 and timestamps rise with i, so Run 12 (id 412) is the
        // newest and is expected first.
        for (int i = 1; i <= 12; i++) {
            JsonObject update = JsonParser.parseString("{\"update_id\": " + (400 + i) + ", \"user_id\": 1, \"user_displayname\": \"Anna Berg\","
                    + " \"message\": \"Run " + i + "\", \"timestamp\": " + (1700000000 + i) + "}").getAsJsonObject();
            updates.add(update);
        }
        // The edited seed goes to a temporary file that the server is started with.
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        server = TestLogin.startServer(file);
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        App.prefs.preferences.edit().putLong("primary_club.id", 10L).commit();
        return CommunityTab.openHome();
    }

    @Test
    public void pagesThroughOwnUpdates() throws Exception {
        HomeActivity home = homeWithTwelveOwnUpdates();
        HomeCommunityPresenter presenter = home.getCommunityTab().presenter;

        RecyclerView list = CommunityTab.rows(home);
        // The first load shows ten of the twelve updates, so the next page brings the remaining
        // two.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Run 12", message(list, 0));

        presenter.loadNextPage();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Run 1, the oldest, ends the list at index 11.
        assertEquals("Run 1", message(list, 11));

        // a refresh loads as many as were shown, from the top
        presenter.refresh();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void likeStaysAfterTheNextPageLoads() throws Exception {
        HomeActivity home = homeWithTwelveOwnUpdates();
        RecyclerView list = CommunityTab.rows(home);
        // Likes the top row, which is update 412.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.like_touch_area).performClick();
        waitFor(() -> likesOnServer() == 1);

        home.getCommunityTab().presenter.loadNextPage();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Run 12", message(list, 0));
        // The top row must still show one like with a selected icon after the page was appended.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) row.findViewById(ViewIds.number_of_likes)).getText().toString());
        assertTrue(row.findViewById(ViewIds.like_icon).isSelected());

        // the next tap takes the like back
        row.findViewById(ViewIds.like_touch_area).performClick();
        waitFor(() -> likesOnServer() == 0);
        assertEquals(0, likesOnServer());
    }

    private int likesOnServer() {
        try {
            // Update 412 is the top row's update; the server lists its likes.
            return CommunityTab.serverList(server, "update/412/likes").size();
        } catch (Exception e) {
            // The checked exception is wrapped so it can leave a boolean lambda.
            throw new AssertionError(e);
        }
    }

    @Test
    public void serverGoneShowsConnectionErrorUnderAVisibleToolbar() throws Exception {
        server = TestLogin.startServer();
        TestLogin.logIn("anna@example.com", "anna-pass-1");
        // The server is stopped before home opens, so the first stream load fails.
        server.stop();
        HomeActivity home = CommunityTab.openHome();
        // Waits with the long helper until the snackbar's text view exists.
        CommunityTab.waitLong(() -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView error = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(error);
        assertEquals(home.getString(R.string.api_get_connection_error), error.getText().toString());
        assertEquals(home.getString(R.string.community), String.valueOf(home.getSupportActionBar().getTitle()));
        // A positive height shows the toolbar was laid out and not collapsed to nothing.
        assertTrue(home.getCommunityTab().requireView().findViewById(ViewIds.toolbar).getHeight() > 0);
    }
}
