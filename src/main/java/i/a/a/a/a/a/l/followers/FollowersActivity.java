/*
 * Reuses the group members screen to list either a user's followers or the users they follow,
 * chosen by a boolean intent extra. createIntent packs the user id and that flag. createPresenter
 * builds the social API from the given request factory and wires the matching presenter with this
 * activity as the user-id provider, so getUserId reads the id back from the same intent.
 */
package i.a.a.a.a.a.l.followers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.analytics.AnalyticsTracker;
import app.api.RequestCallFactory;
import app.club.usercompact.UserCompactRequest;
import app.ids.ViewIds;
import app.user.profile.UserProfileApiResponseParser;
import app.user.social.SocialApi;
import app.user.social.SocialApiFactory;
import app.userlist.model.UserListItemMapper;
import app.userlist.presenter.UserListPresenter;
import i.a.a.a.a.a.m.followings.FollowingsPresenter;
import user.compact.UserCompactMapper;
import user.profile.UserProfileMapper;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.group.membersearch.view.GroupMembersActivity;

/**
 * The followers of a user, or the users they follow, as the members list shows users (30 per
 * page, a tap opens the profile).
 */
public class FollowersActivity extends GroupMembersActivity implements FollowersPresenter.UserIdProvider, FollowingsPresenter.UserIdProvider {

    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_FOLLOWINGS = "extra_followings";

    /**
     * The id goes in as an int, which is what getIntExtra in getUserId reads back.
     */
    public static Intent createIntent(Context context, int userId, boolean followings) {
        return new Intent(context, FollowersActivity.class).putExtra(EXTRA_USER_ID, userId).putExtra(EXTRA_FOLLOWINGS, followings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, since findViewById only finds the toolbar once the content
        // view is set.
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        displayBackArrow(toolbar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_followers;
    }

    @Override
    protected UserListPresenter createPresenter(RequestCallFactory apiClient) {
        // Both presenters get the same API; get() builds it from the suppliers of the request
        // factory and of each parser, mapper and request.
        SocialApi socialApi = SocialApiFactory.create(() -> apiClient, UserProfileApiResponseParser::new, UserProfileMapper::new,
                UserCompactRequest::new, UserCompactMapper::new).get();
        // A missing flag reads as false, so followers is the default list.
        if (getIntent().getBooleanExtra(EXTRA_FOLLOWINGS, false)) {
            setTitle(R.string.following);
            FollowingsPresenter presenter = new FollowingsPresenter();
            presenter.followingApi = socialApi;
            presenter.userMapper = new UserListItemMapper();
            presenter.userIdProvider = this;
            presenter.tracker = new AnalyticsTracker(this);
            return presenter;
        }
        setTitle(R.string.followers);
        FollowersPresenter presenter = new FollowersPresenter();
        presenter.followersApi = socialApi;
        presenter.userMapper = new UserListItemMapper();
        presenter.userIdProvider = this;
        presenter.tracker = new AnalyticsTracker(this);
        return presenter;
    }

    @Override
    public int getUserId() {
        // 0 when the extra is missing.
        return getIntent().getIntExtra(EXTRA_USER_ID, 0);
    }
}
