/*
 * Supplies pages of user-list items for the user search screen. While resumed it listens on the
 * social search bus, storing each query and reloading. retrieveItems builds each page from that
 * query or, when the fragment's arguments ask for followings only, from the followings list. The
 * view must be a UserSearchFragment, since the arguments and the no-content text are reached
 * through that cast.
 */
package app.social.search.user.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.social.SocialSearchBus;
import app.social.search.user.view.UserSearchFragment;
import app.user.search.UserSearchApi;
import app.userlist.model.UserListItem;
import app.userlist.model.UserListItemMapper;
import app.userlist.presenter.UserListPresenter;
import velrato.android.virtuagym.pro.exerk.R;
import following.api.FollowingsApi;
import user.compact.UserCompactModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import rx.Single;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class UserSearchPresenter extends UserListPresenter<UserSearchPresenter.View> {
    public String query;
    public SocialSearchBus searchBus;
    public UserSearchApi userSearchApi;
    public FollowingsApi followingsApi;
    public UserListItemMapper userListItemMapper;
    public AnalyticsTracker analyticsTracker;
    /**
     * Holds the bus subscription made in onResume; onPause clears it, so queries stop arriving
     * while paused and a later resume does not add a second listener.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();
    public View view;

    @Override // UserListPresenter
    public void onPause() {
        super.onPause();
        this.subscriptions.clear();
    }

    @Override // UserListPresenter
    public void onResume() {
        this.subscriptions.add(this.searchBus.subscribe(new SearchQueryListener(this)));
        trackScreenView();
    }

    @Override // UserListPresenter
    public void trackScreenView() {
        Bundle arguments = ((UserSearchFragment) this.view).getArguments();
        // A fragment without arguments throws a NullPointerException here, and again in
        // retrieveItems.
        if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (arguments.getBoolean("extra_is_in_fragment_wrapper", false)) {
            this.analyticsTracker.trackScreen(AnalyticsScreen.SEARCH_USERS);
        }
    }

    @Override // UserListPresenter
    public Single<List<UserListItem>> retrieveItems(int page, int pageSize) {
        // The search call is built first and swapped when following-only is set; for example, page
        // 2 with size 30 then asks getFollowings(2, 30) and the query is ignored.
        Single<List<UserCompactModel>> observable = this.userSearchApi.search(this.query, page, pageSize);
        Bundle arguments = ((UserSearchFragment) this.view).getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (arguments.getBoolean("extra_search_following_only")) {
            observable = this.followingsApi.getFollowings(page, pageSize);
        }
        return observable.map(new Func1() {

            @Override // rx.functions.Func1
            public Object call(Object obj) {
                List list = (List) obj;
                return UserSearchPresenter.this.userListItemMapper.fromModels(list);
            }
        });
    }

    @Override // UserListPresenter
    public void showNoContent() {
        super.showNoContent();
        // An empty or null query gets the general no-members text; any other query gets the
        // search-specific one.
        if (TextUtils.isEmpty(this.query)) {
            ((UserSearchFragment) this.view).setNoContentMessage(R.string.members_no_content);
        } else {
            ((UserSearchFragment) this.view).setNoContentMessage(R.string.social_search_members_no_content);
        }
    }

    public interface View extends UserListPresenter.View {
    }
}
