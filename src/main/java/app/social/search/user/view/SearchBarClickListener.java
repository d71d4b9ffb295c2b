/*
 * Opens the search bar of the user search activity whenever a clicked view fires this listener.
 * The bar is looked up on each click through the activity's cached view lookup, and open is called
 * with true.
 */
package app.social.search.user.view;

import android.view.View;

import app.ids.ViewIds;
import velrato.android.common.structure.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.structure.presentation.screen.socialsearch._page.user.view.SearchUsersActivity;

public final class SearchBarClickListener implements View.OnClickListener {
    public final SearchUsersActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((SearchBar) this.activity._$_findCachedViewById(ViewIds.search_bar)).open(true);
    }

    public SearchBarClickListener(SearchUsersActivity searchUsersActivity) {
        this.activity = searchUsersActivity;
    }
}
