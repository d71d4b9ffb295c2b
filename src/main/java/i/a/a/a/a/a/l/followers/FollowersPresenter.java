/*
 * Supplies a paged list of the users who follow one user. retrieveItems asks the social API for
 * one slice of that user's followers and maps the raw result to list items. trackScreen records
 * the followers analytics screen. The public fields must be set before either method runs, or the
 * call fails with a NullPointerException.
 */
package i.a.a.a.a.a.l.followers;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.user.social.SocialApi;
import app.userlist.model.UserListItem;
import app.userlist.model.UserListItemMapper;
import app.userlist.presenter.UserListPresenter;

import java.util.List;

import rx.Single;
import rx.functions.Func1;

public class FollowersPresenter extends UserListPresenter<FollowersPresenter.UserIdProvider> {
    
    public SocialApi followersApi;
    public UserListItemMapper userMapper;
    public UserIdProvider userIdProvider;
    public AnalyticsTracker tracker;
    
    @Override
    public Single<List<UserListItem>> retrieveItems(int offset, int limit) {
        return followersApi
                .getFollowers(userIdProvider.getUserId(), offset, limit)
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        // The raw Func1 receives an Object, so the cast expects the API to emit a
                        // List; any other value throws a ClassCastException, which reaches
                        // subscribers as an error.
                        List members = (List) o;
                        return userMapper.toListItems(members);
                    }
                });
    }
    
    @Override
    public void trackScreen() {
        tracker.trackScreen(AnalyticsScreen.USER_FOLLOWERS);
    }
    
    public interface UserIdProvider extends UserListPresenter.View {
        int getUserId();
    }
}
