/*
 * Starts the stub server, logs in and opens the home screen through CommunityTab, then opens a
 * member's profile by tapping the name in the first community row. opened takes the next intent
 * the shadow recorded, checks its target class and builds that screen from it. laidOut measures
 * and lays out a RecyclerView so its child views exist. openAuthorsProfile and openList tap, open
 * the next screen and wait until its loader is hidden. The tests check the profile's title and
 * post text, the followers and followings lists, the post intent, follow and unfollow as seen on
 * the server, and the empty state when the server is down.
 */
package userprofile.presenter;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.community.CommunityTab;
import app.ids.ViewIds;
import i.a.a.a.a.a.l.followers.FollowersActivity;
import stubserver.StubServer;
import userprofile.view.UserProfileActivity;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.cytalix.view.CytaLixActivity;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

/** A member's profile opened from a community row: name, followers and followings, a post to their wall; a profile that can't load shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class UserProfilePresenterTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = CommunityTab.startAndLogIn();
        home = CommunityTab.openHome();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen that the last tap on {@code from} started, built from its intent. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // The shadow hands out each started intent once, so every call sees only the next one;
        // with none left, intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A zero spec is MeasureSpec.UNSPECIFIED; the layout then gives 1000 by 2000 pixel bounds,
        // without which getChildAt finds no children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private UserProfileActivity openAuthorsProfile() throws Exception {
        CommunityTab.rows(home).getChildAt(0).findViewById(ViewIds.name).performClick();
        UserProfileActivity profile = opened(home, UserProfileActivity.class);
        // The profile counts as loaded once its loader view is GONE.
        CommunityTab.waitLong(() -> profile.loader.getVisibility() == View.GONE);
        return profile;
    }

    private static FollowersActivity openList(UserProfileActivity profile, int button) throws Exception {
        // Child 0 of the profile list holds the followers and following buttons.
        laidOut(profile.list).getChildAt(0).findViewById(button).performClick();
        FollowersActivity list = opened(profile, FollowersActivity.class);
        waitFor(() -> list.findViewById(ViewIds.loader).getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void opensTheAuthorsProfileAndFollowersFromARow() throws Exception {
        UserProfileActivity profile = openAuthorsProfile();
        assertEquals("the toolbar shows the name", "Carl Dekker", String.valueOf(profile.getSupportActionBar().getTitle()));
        RecyclerView items = laidOut(profile.list);
        // Child 1 is the first item after that header.
        assertEquals("New classes next week", ((TextView) items.getChildAt(1).findViewById(ViewIds.message)).getText().toString());

        FollowersActivity followers = openList(profile, ViewIds.followers_holder);
        assertEquals(profile.getString(R.string.followers), String.valueOf(followers.getSupportActionBar().getTitle()));
        assertEquals(1, followers.adapter.getItemCount());
        assertEquals("Anna Berg", followers.adapter.items.get(0).name);

        FollowersActivity followings = openList(profile, ViewIds.following_holder);
        assertEquals(0, followings.adapter.getItemCount());
        // An empty followings list shows the no_content view.
        assertEquals(View.VISIBLE, followings.findViewById(ViewIds.no_content).getVisibility());

        profile.postButton.performClick();
        Intent post = shadowOf(profile).getNextStartedActivity();
        assertEquals(CytaLixActivity.class.getName(), post.getComponent().getClassName());
        // The extra id 2 is the same id whose followers the follow test reads from the server.
        assertEquals(2, post.getIntExtra("extra_id", 0));
    }

    @Test
    public void unfollowsAndFollowsFromTheProfile() throws Exception {
        UserProfileActivity profile = openAuthorsProfile();
        assertEquals(View.VISIBLE, profile.followButton.getVisibility());
        // The button starts as unfollow, so the first tap unfollows.
        assertEquals(profile.getString(R.string.unfollow), profile.followButton.getText().toString());

        profile.followButton.performClick();
        waitFor(() -> profile.followButton.getText().toString().equals(profile.getString(R.string.follow)));
        // serverList reads the stub server directly, so the check does not go through the app.
        assertEquals(0, CommunityTab.serverList(server, "user/2/followers").size());

        profile.followButton.performClick();
        waitFor(() -> profile.followButton.getText().toString().equals(profile.getString(R.string.unfollow)));
        assertEquals(1, CommunityTab.serverList(server, "user/2/followers").size());
    }

    @Test
    public void profileThatCantLoadShowsTheEmptyState() throws Exception {
        // The community rows load while the server is still up; after the server stops, only the
        // profile request fails.
        CommunityTab.rows(home);
        server.stop();
        UserProfileActivity profile = openAuthorsProfile();
        assertEquals(View.VISIBLE, profile.emptyState.getVisibility());
        assertEquals(View.GONE, profile.list.getVisibility());
    }
}
