/*
 * Follows a member from the community tab's group search into one group and through posting to it.
 * opened turns each recorded start request into a built screen of the expected class. loaded and
 * firstMessage lay the list out so its rows exist as child views. The steps depend on each other:
 * the post button stays hidden until the member joins, an empty send leaves the composer open, and
 * a send with text and a picture finishes it. Only when the composer's result is handed back to
 * the group screen does the post show in its list.
 */
package velrato.android.virtuagym.structure.presentation.screen.group.detail.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.community.CommunityTab;
import app.ids.ViewIds;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.cytalix.view.CytaLixActivity;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.structure.presentation.screen.socialsearch._page.group.view.SearchGroupsActivity;

/**
 * The group "Runners", found with the community tab's group search: joining it shows the post
 * button, which opens the composer for the group; an empty post is refused, a post with a picture
 * lands in the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CommunityTab.startAndLogIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call sees the next start
     * request. If nothing was started, the null intent fails the test at getComponent. setup()
     * takes the screen through its lifecycle up to resumed.
     */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out. The fixed 1000x2000
     * layout makes the first rows exist, so getChildAt(0) works after the loader has gone.
     */
    private static GroupDetailActivity loaded(GroupDetailActivity group) throws InterruptedException {
        waitFor(() -> group.loader.getVisibility() == View.GONE);
        group.list.measure(0, 0);
        group.list.layout(0, 0, 1000, 2000);
        return group;
    }

    /** The first row's message, once the list's first row is a message (a member sees no header row). */
    private static TextView firstMessage(GroupDetailActivity group) {
        // The list is laid out again on every call because rows added after the result comes back
        // only appear as children after a new layout. The method returns null until a first row
        // exists.
        group.list.measure(0, 0);
        group.list.layout(0, 0, 1000, 2000);
        View row = group.list.getChildAt(0);
        return row == null ? null : row.findViewById(ViewIds.message);
    }

    @Test
    public void joinsTheGroupFoundInSearchAndPostsToIt() throws Exception {
        HomeActivity home = CommunityTab.openHome();
        shadowOf(home).clickMenuItem(R.id.search_groups);
        SearchGroupsActivity search = opened(home, SearchGroupsActivity.class);
        RecyclerView found = search.fragment.requireView().findViewById(ViewIds.list);
        // The search for the seed's groups is expected to return exactly one result, the "Runners"
        // group.
        waitFor(() -> search.fragment.adapter.getItemCount() == 1);
        // The same layout step as in loaded, so that child 0 exists and can be clicked.
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        found.getChildAt(0).performClick();

        GroupDetailActivity group = loaded(opened(search, GroupDetailActivity.class));
        assertEquals("the toolbar shows the group's name", "Runners", String.valueOf(group.getSupportActionBar().getTitle()));
        // The join button sits in the first row of the list, which is shown to someone who is not
        // yet a member.
        assertEquals(View.GONE, group.postButton.getVisibility());
        group.list.getChildAt(0).findViewById(R.id.join_group).performClick();
        waitFor(() -> group.postButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, group.postButton.getVisibility());

        group.postButton.performClick();
        // peek leaves the intent in the queue, so it can later be taken with
        // getNextStartedActivity and handed to receiveResult.
        CytaLixActivity compose = Robolectric.buildActivity(CytaLixActivity.class, shadowOf(group).peekNextStartedActivity()).setup().get();
        shadowOf(compose).clickMenuItem(R.id.send);
        // An empty send gives no finish to wait on. A fixed pause followed by idling the main
        // looper lets any reaction run before the test checks that the composer is still open and
        // group 40 has no message.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(compose.isFinishing());
        assertEquals(0, CommunityTab.serverList(server, "group/40/messages").size());

        ((EditText) compose.findViewById(R.id.post)).setText("Run tonight?");
        // The 4x4 bitmap goes straight to the composer's picked-image callback, so no image picker
        // is involved.
        compose.onImagePicked(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(compose).clickMenuItem(R.id.send);
        waitFor(compose::isFinishing);
        assertTrue(compose.isFinishing());
        JsonObject posted = CommunityTab.serverList(server, "group/40/messages").get(0).getAsJsonObject();
        // The server stores the picture under a name that ends in ".jpg".
        assertTrue(posted.get("image").getAsString().endsWith(".jpg"));

        // Hands the composer's result back to the group screen as if the composer had returned.
        // This is what makes the group screen show the new post.
        shadowOf(group).receiveResult(shadowOf(group).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(compose).getResultIntent());
        // Once a row with a message view exists, it is the new post.
        waitFor(() -> firstMessage(group) != null);
        assertEquals("Run tonight?", firstMessage(group).getText().toString());
    }
}
