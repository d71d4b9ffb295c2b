/*
 * Shows one member's profile on a screen built entirely in code: a vertical column of toolbar,
 * loader, picture, follow button, post button, empty state and a list filling the rest. onCreate
 * wires the dependencies by hand, with one request factory serving both the social API and the
 * updates repository, then starts the presenter, which drives the screen back through the View
 * methods here. Profile header and statistics rows are drawn by the nested delegate, and all other
 * row types by the delegates taken from DelegateAdapterMap.
 */
package userprofile.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.club.usercompact.UserCompactRequest;
import app.ids.ViewIds;
import app.navigation.Navigator;
import app.repository.social.RentaTorRepository;
import app.social.adapter.DelegateAdapterMap;
import app.user.profile.UserProfileApiResponseParser;
import app.user.social.SocialApi;
import app.user.social.SocialApiFactory;
import common.adapter.CompositeDelegateAdapter;
import common.adapter.ViewTypeDelegateAdapter;
import i.a.a.a.a.a.l.followers.FollowersActivity;
import rentator.api.RentaTorRequest;
import social.update.cache.RentaTorMapper;
import user.compact.UserCompactMapper;
import user.profile.UserProfileMapper;
import user.profile.UserProfileModel;
import userprofile.header.UserProfileHeaderItem;
import userprofile.model.UserProfileRetrieveInteractor;
import userprofile.presenter.UserProfilePresenter;
import userprofile.stats.UserProfileStatsItem;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import velrato.android.common.structure.presentation.image.loader.ImageSize;
import velrato.android.common.structure.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.cytalix.view.CytaLixActivity;

/**
 * A user's profile: name (in the toolbar), picture, Follow or Unfollow on another member's profile, a header row opening their followers and followings, the club
 * statistics of an account profile, and their updates. "New post" writes on this wall (the own one
 * or the shown user's).
 */
public class UserProfileActivity extends BaseActivity implements UserProfilePresenter.View {

    /**
     * Intent extra holding the profile's user id; getUserId returns 0 when it is missing.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";

    public UserProfilePresenter presenter;
    public ProgressBar loader;
    public ImageView image;
    public Button postButton;
    public Button followButton;
    public RecyclerView list;
    public NoContentView emptyState;
    /**
     * SparseArray.put replaces any entry the shared map already holds for view types 0 and 1, and
     * both types go to a HeaderDelegateAdapter, which picks its layout from the item's class at
     * bind time.
     */
    private final CompositeDelegateAdapter adapter = new CompositeDelegateAdapter() {
        @Override
        public SparseArray<ViewTypeDelegateAdapter> createDelegates() {
            SparseArray<ViewTypeDelegateAdapter> adapters = new DelegateAdapterMap().adapters;
            adapters.put(UserProfileHeaderItem.VIEW_TYPE, new HeaderDelegateAdapter());
            adapters.put(UserProfileStatsItem.VIEW_TYPE, new HeaderDelegateAdapter());
            return adapters;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of the addView calls below sets the top-to-bottom order on screen.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        loader = new ProgressBar(this);
        image = new ImageView(this);
        postButton = new Button(this);
        postButton.setText(R.string.social_post_title);
        LinearLayout followContainer = new LinearLayout(this);
        // The container needs this id because hideFollowButton finds it with findViewById; without
        // it that lookup would return null.
        followContainer.setId(ViewIds.follow_button_container);
        followButton = new Button(this);
        followButton.setId(ViewIds.follow_button);
        // Stays hidden until showFollowing reveals it, so it never appears before the follow state
        // is known.
        followButton.setVisibility(View.GONE);
        followContainer.addView(followButton);
        list = new RecyclerView(this);
        emptyState = new NoContentView(this);
        emptyState.setText(R.string.api_get_connection_error);
        emptyState.setVisibility(View.GONE);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar);
        root.addView(loader);
        root.addView(image);
        root.addView(followContainer);
        root.addView(postButton);
        root.addView(emptyState);
        // Height 0 with weight 1 lets the list take all the vertical space the views above leave
        // free.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // With the toolbar as the action bar, setTitle in setName puts the user's name in it.
        setSupportActionBar(toolbar);
        displayBackArrow(toolbar);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // A single request factory is shared by the social API and the updates repository.
        RequestCallFactory apiClient = new RequestCallFactory();
        apiClient.resourceProvider = new velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl(this);
        apiClient.cache = new ErrorReporter();
        SocialApi socialApi = SocialApiFactory.create(() -> apiClient, UserProfileApiResponseParser::new, UserProfileMapper::new,
                UserCompactRequest::new, UserCompactMapper::new).get();
        RentaTorRepository updates = new RentaTorRepository();
        updates.mApiClient = apiClient;
        updates.mApiResponseParser = new RentaTorRequest();
        updates.mRentaTorMapper = new RentaTorMapper();
        UserProfileRetrieveInteractor interactor = new UserProfileRetrieveInteractor();
        interactor.socialApi = socialApi;
        interactor.rentaTorRepository = updates;
        // The presenter gets this same UserDetails object, so both read the same logged-in user
        // and club.
        interactor.userDetails = new UserDetails();
        presenter = new UserProfilePresenter();
        presenter.navigator = new Navigator();
        presenter.navigator.activity = this;
        presenter.userDetails = interactor.userDetails;
        presenter.retrieveInteractor = interactor;
        presenter.analyticsInteractor = new AnalyticsTracker(this);

        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the shown id equals the logged-in user's id, this opens posting on one's own
                // wall; otherwise it posts to the shown user's wall, passing the current title,
                // which is the name once setName has run.
                startActivity(getUserId() == presenter.userDetails.getUserId()
                        ? CytaLixActivity.Companion.newOwnUserIntent(UserProfileActivity.this)
                        : CytaLixActivity.Companion.newAnotherUserIntent(UserProfileActivity.this, getUserId(), String.valueOf(getTitle())));
            }
        });
        followButton.setOnClickListener(v -> presenter.onFollowClicked());
        // Called last, once the views, adapter and presenter dependencies are all set, so anything
        // it calls back finds them ready.
        presenter.onViewCreated(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the screen event on every resume, including returns from other screens.
        presenter.sendScreenEvent();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showProfileImage(String url) {
        new ImageLoader(this).load(url, ImageSize.ACTIVITY_STREAM_THUMB_64_64).into(image);
    }

    @Override
    public void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        // The loader is left alone here; hideLoader hides it separately.
        emptyState.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void showItems(List<? extends ListItem> items) {
        adapter.setItems(items);
    }

    @Override
    public int getUserId() {
        return getIntent().getIntExtra(EXTRA_USER_ID, 0);
    }

    @Override
    public void showEmptyState() {
        list.setVisibility(View.GONE);
        // Hides only the list and shows the empty state; the loader keeps whatever visibility it
        // had.
        emptyState.show();
    }

    @Override
    public void hideFollowButton() {
        // Hides the whole container. Because showFollowing makes only the button visible, the
        // button stays out of sight after this call while the container remains gone.
        findViewById(ViewIds.follow_button_container).setVisibility(View.GONE);
    }

    @Override
    public void showFollowing(boolean following) {
        // true shows the Unfollow label and false shows Follow.
        followButton.setText(following ? R.string.unfollow : R.string.follow);
        followButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCameraPicker() {
    }

    @Override
    public void showEditFab() {
    }

    @Override
    public void setName(String name) {
        setTitle(name);
    }

    @Override
    public void clearSocialUpdates() {
        // Empties the adapter; new items arrive later through showItems.
        adapter.clearItems();
    }

    /**
     * The header row (followers and followings open from it) and the statistics row of an account
     * profile (active and logged-in members against their maximum).
     */
    static class HeaderDelegateAdapter implements ViewTypeDelegateAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
            LinearLayout row = (LinearLayout) holder.itemView;
            // Recycled rows still hold the previous item's children; without this, buttons and
            // text would pile up.
            row.removeAllViews();
            Context context = row.getContext();
            // Statistics items are checked first; every other item is cast to a header item, so
            // any other ListItem class reaching here throws ClassCastException.
            if (item instanceof UserProfileStatsItem) {
                UserProfileModel profile = ((UserProfileStatsItem) item).presentationModel;
                TextView stats = new TextView(context);
                // Reads as active over maximum, two spaces, then logged in over maximum; for
                // example 12 of 50 active and 30 of 100 logged in give "12/50  30/100".
                stats.setText(profile.referenceActiveUserCount + "/" + profile.referenceActiveUserCountMax + "  "
                        + profile.referenceLoggedInUserCount + "/" + profile.referenceLoggedInUserCountMax);
                row.addView(stats);
                return;
            }
            final int userId = ((UserProfileHeaderItem) item).presentationModel.userId;
            // Both intents are built at bind time for this row's user id: false for the Followers
            // button, true for the Following button.
            row.addView(listButton(context, ViewIds.followers_holder, R.string.followers, FollowersActivity.createIntent(context, userId, false)));
            row.addView(listButton(context, ViewIds.following_holder, R.string.following, FollowersActivity.createIntent(context, userId, true)));
        }

        /**
         * Creates a button with the given id and label; a click starts the captured intent from
         * the row's context.
         */
        private static Button listButton(final Context context, int id, int title, final Intent intent) {
            Button button = new Button(context);
            button.setId(id);
            button.setText(title);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(intent);
                }
            });
            return button;
        }
    }
}
