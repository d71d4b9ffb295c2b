/*
 * Likes and unlikes the first update on the community tab against the stub server and checks the
 * row, the server's like list, and the error path. The count and icon are asserted right after
 * each click, with no wait. The likers label is awaited with waitFor before it is asserted. The
 * server's list is compared after that wait.
 */
package app.stream.like;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.home.community.CommunityTab;
import app.ids.ViewIds;
import stubserver.StubServer;

/** Like and unlike an update on the community tab: the count moves at once, the server keeps it, the likers label follows; a failed like is taken back. */
@RunWith(RobolectricTestRunner.class)
public class StreamItemBasePresenterTest {

    private StubServer server;
    /**
     * The first row of the community list after home opens, and the only row both tests use.
     */
    private View row;

    @Before
    public void setUp() throws Exception {
        server = CommunityTab.startAndLogIn();
        row = CommunityTab.rows(CommunityTab.openHome()).getChildAt(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int serverLikes() throws Exception {
        // The number of likers the server holds for update 300, read directly from the stub
        // server.
        return CommunityTab.serverList(server, "update/300/likes").size();
    }

    @Test
    public void likeAndUnlikeUpdateOnTheCommunityTab() throws Exception {
        assertEquals("New classes next week", text(ViewIds.message));
        assertEquals("1", text(ViewIds.number_of_likes));
        waitFor(() -> text(ViewIds.likers_button).equals("Carl Dekker likes this"));
        assertEquals("Carl Dekker likes this", text(ViewIds.likers_button));

        row.findViewById(ViewIds.like_touch_area).performClick();
        // The count is checked immediately after the click, so it must change before any server
        // reply.
        assertEquals("2", text(ViewIds.number_of_likes));
        assertTrue(row.findViewById(ViewIds.like_icon).isSelected());
        waitFor(() -> text(ViewIds.likers_button).equals("You and Carl Dekker like this"));
        assertEquals("You and Carl Dekker like this", text(ViewIds.likers_button));
        // Two likers on the server means the like was stored alongside the one already in the
        // seed.
        assertEquals(2, serverLikes());

        row.findViewById(ViewIds.like_touch_area).performClick();
        assertEquals("1", text(ViewIds.number_of_likes));
        waitFor(() -> text(ViewIds.likers_button).equals("Carl Dekker likes this"));
        assertEquals("Carl Dekker likes this", text(ViewIds.likers_button));
        assertEquals(1, serverLikes());
    }

    @Test
    public void failedLikeOfADeletedUpdateIsTakenBack() throws Exception {
        // The update is removed only on the server, so the row still shows it and accepts the
        // like.
        CommunityTab.deleteCarlsUpdate(server);
        row.findViewById(ViewIds.like_touch_area).performClick();
        // The count first rises to 2 even though the request will not succeed.
        assertEquals("2", text(ViewIds.number_of_likes));
        waitFor(() -> "Could not like this post.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Could not like this post.", ShadowToast.getTextOfLatestToast());
        // After the error toast, the count goes back to 1 and the icon is cleared, which undoes
        // the local change.
        assertEquals("1", text(ViewIds.number_of_likes));
        assertFalse(row.findViewById(ViewIds.like_icon).isSelected());
    }
}
