/*
 * Builds the group search screen in code: a search bar on top and, below it, a frame that hosts
 * the group search fragment. Each query change from the bar goes to the social search presenter.
 * The frame's generated view id is kept in the saved state, so after recreation the fragment the
 * system restores is found in a frame with the same id, and a second one is not added.
 */
package velrato.android.virtuagym.structure.presentation.screen.socialsearch._page.group.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ids.ViewIds;
import app.social.SocialSearchPresenter;
import app.social.search.groups.SearchGroupsFragment;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Group search: a search bar over the group search page (see {@link SearchGroupsFragment} for what
 * a tap does).
 */
public class SearchGroupsActivity extends BaseActivity implements SearchBar.OnQueryChangedListener {

    public final SocialSearchPresenter presenter = new SocialSearchPresenter();
    public SearchGroupsFragment fragment;
    private static final String STATE_CONTAINER_ID = "container_id";
    /**
     * Generated on a fresh start and carried across recreation under STATE_CONTAINER_ID; the
     * restored fragment is looked up by this id.
     */
    private int containerId;

    /**
     * The two flags travel as extras under the fragment's own keys, and onCreate reads them back
     * with false as the default, so an intent without them gives both flags false.
     */
    public static Intent createIntent(Context context, boolean onlyMemberGroups, boolean isPicker) {
        Intent intent = new Intent(context, SearchGroupsActivity.class);
        intent.putExtra(SearchGroupsFragment.EXTRA_ONLY_MEMBER_GROUPS, onlyMemberGroups);
        intent.putExtra(SearchGroupsFragment.EXTRA_IS_PICKER, isPicker);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        SearchBar searchBar = new SearchBar(this);
        searchBar.setId(ViewIds.search_bar);
        searchBar.setHint(R.string.social_search_hint);
        searchBar.setOnQueryChangedListener(this);
        FrameLayout container = new FrameLayout(this);
        containerId = savedInstanceState != null ? savedInstanceState.getInt(STATE_CONTAINER_ID) : View.generateViewId();
        container.setId(containerId);
        root.addView(searchBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the frame take whatever height the search bar leaves.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // On recreation the fragment manager has already put the fragment back, so it is only
        // looked up here; adding another would put a second page in the frame.
        if (savedInstanceState != null) {
            fragment = (SearchGroupsFragment) getSupportFragmentManager().findFragmentById(containerId);
            return;
        }
        fragment = SearchGroupsFragment.create(getIntent().getBooleanExtra(SearchGroupsFragment.EXTRA_ONLY_MEMBER_GROUPS, false),
                getIntent().getBooleanExtra(SearchGroupsFragment.EXTRA_IS_PICKER, false));
        // commitNow adds the fragment at once, so the fragment field refers to an added fragment
        // when onCreate returns.
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
    }

    @Override
    public void onQueryChanged(String query) {
        presenter.onSearchQueryChanged(query);
    }
}
