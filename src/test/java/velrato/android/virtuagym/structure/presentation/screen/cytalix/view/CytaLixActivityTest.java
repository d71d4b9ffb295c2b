/*
 * Takes a new post from the home screen to the server. Each test gets a stub server that is
 * started and logged in before it and stopped after it. The "New post" menu click only records an
 * intent, so the composer is built from that intent. The text sent there is then read back from
 * the server's list of messages on the user's own wall.
 */
package velrato.android.virtuagym.structure.presentation.screen.cytalix.view;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.community.CommunityTab;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** A post to the own wall from the community tab's "New post": it lands on the own wall. */
@RunWith(RobolectricTestRunner.class)
public class CytaLixActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CommunityTab.startAndLogIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postsToTheOwnWallFromTheCommunityTab() throws Exception {
        HomeActivity home = CommunityTab.openHome();
        shadowOf(home).clickMenuItem(R.id.new_post);
        // Robolectric only records the start request, so the composer has to be built from this
        // intent by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        CytaLixActivity compose = Robolectric.buildActivity(CytaLixActivity.class, intent).setup().get();
        ((EditText) compose.findViewById(R.id.post)).setText("New personal best");
        shadowOf(compose).clickMenuItem(R.id.send);
        // The composer finishes itself once the send has gone through, so the test waits for that
        // before it checks the server.
        waitFor(compose::isFinishing);
        assertTrue(compose.isFinishing());
        // get(0) expects the new post to be the first entry in the server's list for user 1's
        // wall.
        assertEquals("New personal best", CommunityTab.serverList(server, "user/1/messages").get(0).getAsJsonObject().get("message").getAsString());
    }
}
