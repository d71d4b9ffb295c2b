/*
 * Stores each query from the search bus as the presenter's query before calling reload(), since
 * retrieveItems reads that field when it builds the search request.
 */
package app.social.search.user.presenter;

import rx.functions.Action1;

public class SearchQueryListener implements Action1<String> {
    public final UserSearchPresenter presenter;

    public SearchQueryListener(UserSearchPresenter userSearchPresenter) {
        this.presenter = userSearchPresenter;
    }

    @Override // rx.functions.Action1
    public void call(String str) {
        UserSearchPresenter userSearchPresenter = this.presenter;
        userSearchPresenter.query = str;
        userSearchPresenter.reload();
    }
}
