/*
 * Tests group search used as a picker, running under the test application. setUp starts the stub
 * server, stores user id 1 and primary club 10 in the preferences, signs in and then resets the
 * RxAndroid plugins. awaitItems waits until the fragment's adapter holds the given count and the
 * no-content view has the given visibility, then asserts both, so a wait that runs out fails the
 * test. One test narrows the list by query and picks the only match; the other recreates the
 * activity and checks that it keeps a single fragment that still loads the list.
 */
package velrato.android.virtuagym.structure.presentation.screen.socialsearch._page.group.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.TestApplication;
import app.TestLogin;
import app.android.common.App;
import app.ids.ViewIds;
import app.social.search.groups.SearchGroupsFragment;
import rx.android.plugins.RxAndroidPlugins;
import stubserver.StubServer;
import velrato.android.common.structure.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.pro.exerk.R;

/** Group search as a picker: all groups, a query that matches none, then pick the one that matches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class SearchGroupsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        // commit writes synchronously, so both values are stored before the sign-in and before the
        // screen is built.
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putLong("primary_club.id", 10).commit();
        TestLogin.signIn("anna@example.com", "anna-pass-1");
        // The reset comes after signIn, so it also clears any plugin hook that was set during the
        // sign-in.
        RxAndroidPlugins.getInstance().reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void awaitItems(SearchGroupsFragment fragment, int count, View view, int visibility) throws InterruptedException {
        TestLogin.waitFor(() -> fragment.adapter.getItemCount() == count && view.getVisibility() == visibility);
        assertEquals(count, fragment.adapter.getItemCount());
        assertEquals(visibility, view.getVisibility());
    }

    @Test
    public void searchAndPickGroup() throws Exception {
        Intent intent = SearchGroupsActivity.createIntent(RuntimeEnvironment.getApplication(), false, true);
        SearchGroupsActivity activity = Robolectric.buildActivity(SearchGroupsActivity.class, intent).setup().get();
        SearchGroupsFragment fragment = activity.fragment;
        View noContent = fragment.requireView().findViewById(R.id.no_content);
        // With no query the list holds the single group, and no_content is hidden.
        awaitItems(fragment, 1, noContent, View.GONE);

        SearchBar searchBar = activity.findViewById(ViewIds.search_bar);
        searchBar.input.setText("zumba");
        // "zumba" matches no group, so the list is empty and no_content shows.
        awaitItems(fragment, 0, noContent, View.VISIBLE);

        searchBar.input.setText("run");
        // "run" matches the group again, bringing back one item.
        awaitItems(fragment, 1, noContent, View.GONE);
        RecyclerViewClick.clickFirst(fragment);

        assertTrue(activity.isFinishing());
        // Picking a group finishes the activity with RESULT_GROUP and returns the item as text
        // that holds "id":40 and the name Runners.
        assertEquals(SearchGroupsFragment.RESULT_GROUP, Shadows.shadowOf(activity).getResultCode());
        String picked = Shadows.shadowOf(activity).getResultIntent().getStringExtra(SearchGroupsFragment.EXTRA_SOCIAL_SEARCH_ITEM);
        assertTrue(picked, picked.contains("\"id\":40") && picked.contains("Runners"));
    }

    @Test
    public void aRotatedSearchKeepsOneSearchPage() throws Exception {
        Intent intent = SearchGroupsActivity.createIntent(RuntimeEnvironment.getApplication(), false, true);
        ActivityController<SearchGroupsActivity> controller = Robolectric.buildActivity(SearchGroupsActivity.class, intent).setup();
        // recreate takes the activity through a configuration change, as a rotation would, and the
        // next check makes sure the restored fragment is not joined by a second one.
        controller.recreate();
        SearchGroupsActivity activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        SearchGroupsFragment fragment = activity.fragment;
        awaitItems(fragment, 1, fragment.requireView().findViewById(R.id.no_content), View.GONE);
    }

    private static final class RecyclerViewClick {
        static void clickFirst(SearchGroupsFragment fragment) {
            androidx.recyclerview.widget.RecyclerView list = fragment.requireView().findViewById(R.id.list);
            // A RecyclerView creates its item views only during layout, so it is measured and laid
            // out at 1000 by 2000 before its first child can be clicked.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            list.getChildAt(0).performClick();
        }
    }
}
