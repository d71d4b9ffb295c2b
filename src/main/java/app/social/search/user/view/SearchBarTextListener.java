/*
 * Passes every text change in the search bar straight to the activity's presenter as
 * onSearchQueryChanged; the presenter is fetched from the activity on each change rather than kept
 * here.
 */
package app.social.search.user.view;

import velrato.android.common.structure.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.structure.presentation.screen.socialsearch._page.user.view.SearchUsersActivity;

public final class SearchBarTextListener implements SearchBar.OnQueryChangedListener {
    public final SearchUsersActivity activity;

    public SearchBarTextListener(SearchUsersActivity searchUsersActivity) {
        this.activity = searchUsersActivity;
    }

    @Override // SearchBar.OnQueryChangedListener
    public void onQueryChanged(String str) {
        this.activity.getPresenter().onSearchQueryChanged(str);
    }
}
