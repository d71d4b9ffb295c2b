/*
 * Builds the user search screen in code, with a search bar above a frame holding the user search
 * fragment, and handles taps on its rows. Text changes and clicks on the bar go to listener
 * objects built around this activity. Row taps are subscribed from the fragment adapter's click
 * stream only between onResume and onPause, and each tap ends in onUserListItemClicked. The
 * frame's generated id is kept in the saved state, so the restored fragment is found instead of
 * added again.
 */
package velrato.android.virtuagym.structure.presentation.screen.socialsearch._page.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import app.ids.ViewIds;
import app.navigation.Navigator;
import app.social.SocialSearchPresenter;
import app.social.search.user.view.SearchBarClickListener;
import app.social.search.user.view.SearchBarTextListener;
import app.social.search.user.view.UserItemListener;
import app.social.search.user.view.UserSearchFragment;
import app.userlist.model.UserListItem;
import rx.Subscription;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * User search: a search bar over the user search page. Opened to pick a user, a tap returns the
 * user as JSON under {@link #EXTRA_SOCIAL_SEARCH_ITEM} with result {@link #RESULT_USER}; otherwise
 * a tap opens the user's profile.
 */
public class SearchUsersActivity extends BaseActivity {

    public static final String EXTRA_IS_PICKER = "extra_is_picker";
    public static final String EXTRA_SEARCH_FOLLOWING_ONLY = "extra_search_following_only";
    public static final String EXTRA_SOCIAL_SEARCH_ITEM = "extra_social_search_item";
    public static final int RESULT_USER = 601;

    public final SocialSearchPresenter presenter = new SocialSearchPresenter();
    /**
     * Given this activity in onCreate, before any row tap can reach goToUserProfile.
     */
    public final Navigator navigator = new Navigator();
    public UserSearchFragment fragment;
    private Subscription itemClicks;
    private static final String STATE_CONTAINER_ID = "state_container_id";
    /**
     * NO_ID means not yet assigned; onCreate replaces it with a stored or newly generated id.
     */
    private int containerId = View.NO_ID;

    public static Intent createIntent(Context context, boolean isPicker, boolean followingOnly) {
        Intent intent = new Intent(context, SearchUsersActivity.class);
        intent.putExtra(EXTRA_IS_PICKER, isPicker);
        intent.putExtra(EXTRA_SEARCH_FOLLOWING_ONLY, followingOnly);
        return intent;
    }

    public SocialSearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.activity = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        SearchBar searchBar = new SearchBar(this);
        searchBar.setId(ViewIds.search_bar);
        searchBar.setHint(R.string.social_search_hint);
        FrameLayout container = new FrameLayout(this);
        if (savedInstanceState != null) {
            // A saved state without the key gives NO_ID, which falls through to generating a new
            // id below.
            containerId = savedInstanceState.getInt(STATE_CONTAINER_ID, View.NO_ID);
        }
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        container.setId(containerId);
        root.addView(searchBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        searchBar.setOnQueryChangedListener(new SearchBarTextListener(this));
        searchBar.setOnClickListener(new SearchBarClickListener(this));
        // After recreation the fragment is already back in the frame with the same id; only when
        // none is found is a new one created, using the following-only flag, with its second
        // argument passed as true whatever the intent holds.
        fragment = (UserSearchFragment) getSupportFragmentManager().findFragmentById(containerId);
        if (fragment == null) {
            fragment = UserSearchFragment.Companion.create(getIntent().getBooleanExtra(EXTRA_SEARCH_FOLLOWING_ONLY, false), true);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes again on every resume because onPause ends the subscription, so only a
        // resumed screen handles row taps.
        itemClicks = fragment.adapter.itemClicks.subscribe(new UserItemListener<UserListItem>(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null only if a pause comes before any resume.
        if (itemClicks != null) {
            itemClicks.unsubscribe();
        }
    }

    /**
     * Static and given the activity explicitly, so the click listener can call it with the
     * activity it holds. Outside picker mode the screen is not finished, so search stays open
     * under the profile.
     */
    public static void onUserListItemClicked(SearchUsersActivity activity, UserListItem item) {
        if (activity.getIntent().getBooleanExtra(EXTRA_IS_PICKER, false)) {
            Intent result = new Intent();
            result.putExtra(EXTRA_SOCIAL_SEARCH_ITEM, new Gson().toJson(item));
            activity.setResult(RESULT_USER, result);
            activity.finish();
        } else {
            activity.navigator.goToUserProfile(item.id);
        }
    }
}
