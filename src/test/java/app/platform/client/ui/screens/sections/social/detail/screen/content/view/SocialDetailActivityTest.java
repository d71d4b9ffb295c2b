/*
 * Tests the detail screen of a community update, reached by tapping the first row of the community
 * tab on a seed where the logged-in user follows the update's author. openDetail taps the row,
 * takes the started-for-result intent and builds the detail from it. It keeps that intent so the
 * result can be handed back to the home screen. One test sends a comment, checks it on screen and
 * on the server, then goes back and expects the row's comment count to follow. The other posts a
 * comment as the author, likes and unlikes it, and follows the count on screen and on the server.
 */
package app.platform.client.ui.screens.sections.social.detail.screen.content.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.home.community.CommunityTab;
import app.ids.ViewIds;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** A community row's detail: the update with its comments; a comment sent (an empty one is not) and liked; back on the tab the row's count follows. */
@RunWith(RobolectricTestRunner.class)
public class SocialDetailActivityTest {

    private StubServer server;
    private HomeActivity home;
    /**
     * Set by openDetail and used to route the detail's result back to the home screen.
     */
    private ShadowActivity.IntentForResult opened;

    @Before
    public void setUp() throws Exception {
        server = CommunityTab.startAndLogIn();
        home = CommunityTab.openHome();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the community tab's row of Carl's update 300; returns the detail it opens, once it shows the update. */
    private SocialDetailActivity openDetail() throws Exception {
        CommunityTab.rows(home).getChildAt(0).performClick();
        opened = shadowOf(home).getNextStartedActivityForResult();
        // The home screen opens the detail with request code 20.
        assertEquals(20, opened.requestCode);
        SocialDetailActivity detail = Robolectric.buildActivity(SocialDetailActivity.class, opened.intent).setup().get();
        // Waits until the update has loaded into the detail.
        waitFor(() -> text(detail, ViewIds.message).equals("New classes next week"));
        assertEquals("Carl Dekker", text(detail, ViewIds.name));
        return detail;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Reads through the decor view so the same lookup serves rows and whole screens.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static View comment(SocialDetailActivity detail, int position) {
        RecyclerView list = detail.findViewById(ViewIds.list);
        // Laying the list out at a fixed size makes it bind view holders for the visible
        // positions.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int serverComments() throws Exception {
        return CommunityTab.serverList(server, "update/300/comments").size();
    }

    @Test
    public void sentCommentReachesTheServerAndTheRowCountRisesAfterGoingBack() throws Exception {
        SocialDetailActivity detail = openDetail();
        // Sending with the field still empty must post nothing, which the single comment expected
        // below checks.
        detail.findViewById(ViewIds.send_comment_button).performClick();
        ((TextView) detail.findViewById(ViewIds.send_comment_text)).setText("See you there");
        detail.findViewById(ViewIds.send_comment_button).performClick();
        RecyclerView list = detail.findViewById(ViewIds.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("See you there", text(comment(detail, 0), ViewIds.comment));
        // The input is cleared after sending.
        assertEquals("", text(detail, ViewIds.send_comment_text));
        assertEquals(1, serverComments());

        detail.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(detail.isFinishing());
        // Robolectric does not deliver activity results by itself, so the detail's result is
        // passed to the home screen explicitly.
        shadowOf(home).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // Non-digits are stripped, so only the number in the count label is compared.
        assertEquals("1", text(CommunityTab.rows(home).getChildAt(0), ViewIds.number_of_comments).replaceAll("[^0-9]", ""));
    }

    @Test
    public void commentIsLikedAndUnliked() throws Exception {
        Request carlsComment = new Request.Builder().url(server.baseUrl() + "/api/v0/update/300/comment")
                .put(RequestBody.create(MediaType.get("application/json"), "{\"comment\": \"Count me in\"}"))
                .header("Authorization", Credentials.basic("coach@example.com", "coach-pass-2")).build();
        // Posted with the author's credentials before opening, so the detail loads it along with
        // the update.
        new OkHttpClient().newCall(carlsComment).execute().close();
        SocialDetailActivity detail = openDetail();
        RecyclerView list = detail.findViewById(ViewIds.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Carl Dekker", text(comment(detail, 0), ViewIds.name));
        assertEquals("Count me in", text(comment(detail, 0), ViewIds.comment));

        comment(detail, 0).findViewById(ViewIds.like_touch_area).performClick();
        // The count changes on screen at once, before the server has the like.
        assertEquals("1", text(comment(detail, 0), ViewIds.number_of_likes));
        waitFor(() -> likesOnServer() == 1);
        assertEquals(1, likesOnServer());

        comment(detail, 0).findViewById(ViewIds.like_touch_area).performClick();
        assertEquals("0", text(comment(detail, 0), ViewIds.number_of_likes));
        waitFor(() -> likesOnServer() == 0);
        assertEquals(0, likesOnServer());
    }

    private int likesOnServer() {
        try {
            // Reads the like count of the update's first comment from the server's comment list.
            return CommunityTab.serverList(server, "update/300/comments").get(0).getAsJsonObject().get("nr_likes").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
