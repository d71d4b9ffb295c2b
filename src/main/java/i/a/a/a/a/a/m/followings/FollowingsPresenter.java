/*
 * Supplies a paged list of the users that one user follows. retrieveItems requests a slice of
 * those accounts from the social API for the id the view reports and converts it to list items.
 * trackScreen records the following analytics screen. All four public fields must be assigned
 * before use, or the call fails with a NullPointerException.
 */
package i.a.a.a.a.a.m.followings;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.user.social.SocialApi;
import app.userlist.model.UserListItem;
import app.userlist.model.UserListItemMapper;
import app.userlist.presenter.UserListPresenter;

import java.util.List;

import rx.Single;
import rx.functions.Func1;

public class FollowingsPresenter extends UserListPresenter<FollowingsPresenter.UserIdProvider> {
    
    public SocialApi followingApi;
    public UserListItemMapper userMapper;
    public UserIdProvider userIdProvider;
    public AnalyticsTracker tracker;
    
    @Override
    public Single<List<UserListItem>> retrieveItems(int offset, int limit) {
        return followingApi
                .getFollowings(userIdProvider.getUserId(), offset, limit)
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        // The cast relies on the API emitting a List; anything else fails with a
                        // ClassCastException inside the stream and reaches the subscriber as an
                        // error.
                        List members = (List) o;
                        return userMapper.toListItems(members);
                    }
                });
    }
    
    @Override
    public void trackScreen() {
        tracker.trackScreen(AnalyticsScreen.USER_FOLLOWING);
    }
    
    public interface UserIdProvider extends UserListPresenter.View {
        int getUserId();
    }
}
