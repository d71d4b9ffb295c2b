/*
 * Robolectric tests of the user search screen against a local stub server. Setup starts the
 * server, stores the profile and club ids, signs in and resets the RxAndroid plugins; teardown
 * stops the server. The awaitItems helper polls until the adapter count and the no-content view's
 * visibility both match, then asserts each separately so a failure names the one that differed.
 * One test types into the search bar and follows the list from two rows to one to none. The other
 * recreates the activity and checks that it still holds a single fragment whose list loads.
 */
package velrato.android.virtuagym.structure.presentation.screen.socialsearch._page.user.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.TestLogin;
import app.android.common.App;
import app.ids.ViewIds;
import app.social.search.user.view.UserSearchFragment;
import rx.android.plugins.RxAndroidPlugins;
import stubserver.StubServer;
import velrato.android.common.structure.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.pro.exerk.R;

/** User search: everyone at first, the seeded user by name, and the no-result notice for a query matching nobody. */
@RunWith(RobolectricTestRunner.class)
public class SearchUsersActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // commit() writes synchronously, so both ids are stored before sign-in and before the
        // screen reads them.
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putLong("primary_club.id", 10).commit();
        TestLogin.signIn("anna@example.com", "anna-pass-1");
        // Clears any scheduler hooks that earlier setup registered on RxAndroid, so the screen's
        // work uses the default schedulers.
        RxAndroidPlugins.getInstance().reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void awaitItems(UserSearchFragment fragment, int count, View noContent, int visibility) throws InterruptedException {
        // The first check happens in the poll. The asserts below then report expected and actual
        // values for whichever condition was still false when the wait ended.
        TestLogin.waitFor(() -> fragment.adapter.getItemCount() == count && noContent.getVisibility() == visibility);
        assertEquals(count, fragment.adapter.getItemCount());
        assertEquals(visibility, noContent.getVisibility());
    }

    @Test
    public void findsTheSeededUserAndTellsWhenNobodyMatches() throws Exception {
        Intent intent = SearchUsersActivity.createIntent(RuntimeEnvironment.getApplication(), false, false);
        SearchUsersActivity activity = Robolectric.buildActivity(SearchUsersActivity.class, intent).setup().get();
        UserSearchFragment fragment = activity.fragment;
        TextView noContent = fragment.requireView().findViewById(R.id.no_content);
        // With the query still empty, the list holds two users and the no-content view stays
        // hidden.
        awaitItems(fragment, 2, noContent, View.GONE);

        SearchBar searchBar = activity.findViewById(ViewIds.search_bar);
        // Setting text on the bar's input field is enough to run the search; no submit action is
        // sent.
        searchBar.input.setText("anna");
        awaitItems(fragment, 1, noContent, View.GONE);
        assertEquals("Anna Berg", fragment.adapter.items.get(0).name);

        // A query that matches no one empties the adapter, and the notice text becomes visible.
        searchBar.input.setText("nobody-by-this-name");
        awaitItems(fragment, 0, noContent, View.VISIBLE);
        assertEquals(activity.getString(R.string.social_search_members_no_content), noContent.getText().toString());
    }

    @Test
    public void aRotatedSearchKeepsOneSearchPage() throws Exception {
        Intent intent = SearchUsersActivity.createIntent(RuntimeEnvironment.getApplication(), false, false);
        ActivityController<SearchUsersActivity> controller = Robolectric.buildActivity(SearchUsersActivity.class, intent).setup();
        // recreate() runs the destroy and create cycle of a configuration change. The fragment
        // manager restores the fragment it already held.
        controller.recreate();
        SearchUsersActivity activity = controller.get();
        // A count of one shows that the new activity reused the restored fragment instead of
        // adding a second one, and the next line's field points to that live instance.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        UserSearchFragment fragment = activity.fragment;
        awaitItems(fragment, 2, fragment.requireView().findViewById(R.id.no_content), View.GONE);
    }
}
