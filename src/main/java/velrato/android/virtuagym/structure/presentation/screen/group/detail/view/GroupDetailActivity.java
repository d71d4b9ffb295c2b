/*
 * Shows one group's detail screen. The view hierarchy is built in code, and the API client,
 * repositories, interactor, navigator and presenter are wired by hand. The presenter drives the
 * screen through the View callbacks (loader, header image, join or leave text, post button, list
 * items). The activity forwards user input: scroll pagination in pages of 10, pull to refresh,
 * header taps, join taps and the post button. Events from GroupMemberActions are handled only
 * between onResume and onPause. A post sent from the composer makes the presenter refresh.
 */
package velrato.android.virtuagym.structure.presentation.screen.group.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.android.fitness.structure.domain.db.group.GroupDataMapper;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.club.groups.GroupMapper;
import app.club.messages.ClubMessageMapper;
import app.club.usercompact.UserCompactRequest;
import app.group.api.GroupDetailRequest;
import app.group.api.GroupListRequest;
import app.group.detail.presenter.GroupDetailPresenter;
import app.group.detail.presenter.MembershipChangedCallback;
import app.group.detail.presenter.OpenMembersCallback;
import app.group.detail.view.GroupDetailAdapter;
import app.group.detail.view.GroupHeaderClickListener;
import app.group.detail.view.GroupMemberClickListener;
import app.group.detail.view.GroupRefreshListener;
import app.message.api.MessageApiRequest;
import app.navigation.Navigator;
import app.widget.pagination.PaginationScrollListener;
import app.widget.pagination.RecyclerViewPaginationHandler;
import group.api.GroupApi;
import i.a.a.a.a.a.n.groupmember.GroupMemberActions;
import i.a.a.a.a.a.n.groupmember.detail.GroupDetailRetrieveInteractor;
import kotlinx.coroutines.CoroutineScope;
import message.repository.MessageRepository;
import rx.Subscription;
import user.compact.UserCompactMapper;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.presentation.adapter.ListItem;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import velrato.android.common.structure.presentation.image.loader.ImageSize;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.cytalix.view.CytaLixActivity;

/**
 * A group: header (description, members, join or leave), its messages page by page (10 each),
 * pull to refresh. Tapping the image opens the group info. The post button (shown when the user
 * may post in the group) opens the composer for the group; a sent post reloads the messages.
 */
public class GroupDetailActivity extends BaseActivity implements GroupDetailPresenter.View {

    public static final String EXTRA_GROUP_ID = "extra_group_id";
    /**
     * Request code for the composer; onActivityResult compares against it to decide on a reload.
     */
    static final int REQUEST_POST = 1;

    public GroupDetailPresenter presenter;
    public GroupDetailAdapter adapter;
    public RecyclerViewPaginationHandler paginationHandler;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar loader;
    public ImageView image;
    public Button joinButton;
    public Button postButton;
    public RecyclerView list;
    /**
     * Subscriptions to GroupMemberActions' static streams, held so onPause can end them; onResume
     * replaces them each time.
     */
    private Subscription joinClicks;
    private Subscription memberSelections;

    public static Intent createIntent(Context context, int groupId) {
        return new Intent(context, GroupDetailActivity.class).putExtra(EXTRA_GROUP_ID, groupId);
    }

    public GroupDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        loader = new ProgressBar(this);
        image = new ImageView(this);
        joinButton = new Button(this);
        postButton = new Button(this);
        postButton.setText(R.string.social_post_title);
        list = new RecyclerView(this);
        refreshLayout = new SwipeRefreshLayout(this);
        // The list is the refresh layout's child, so pulling the list down fires the refresh
        // listener set further down.
        refreshLayout.addView(list);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar);
        root.addView(loader);
        // Full width with wrapped height keeps the loaded 1280x720 image at the screen's width.
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(joinButton);
        root.addView(postButton);
        // A height of 0 with weight 1 lets the refresh layout take all vertical space left after
        // the toolbar, loader, image and the two buttons.
        root.addView(refreshLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // The toolbar becomes the action bar before the back arrow is put on it.
        setSupportActionBar(toolbar);
        displayBackArrow(toolbar);

        // One request factory serves both the group API and the message repository, so both share
        // its resource provider and error reporter.
        RequestCallFactory apiClient = new RequestCallFactory();
        apiClient.resourceProvider = new ResourceRetrieverImpl(this);
        apiClient.cache = new ErrorReporter();
        GroupApi groupApi = new GroupApi();
        groupApi.mApiClient = apiClient;
        groupApi.mUserDetails = new UserDetails();
        groupApi.mApiResponseParser = new GroupListRequest();
        groupApi.mDetailApiResponseParser = new GroupDetailRequest();
        groupApi.mGroupMapper = new GroupMapper();
        MessageRepository messageRepository = new MessageRepository();
        messageRepository.mApiClient = apiClient;
        messageRepository.mMessageApiResponseParser = new MessageApiRequest();
        messageRepository.mMessageMapper = new ClubMessageMapper();
        messageRepository.mUserCompactApiResponseParser = new UserCompactRequest();
        messageRepository.mUserCompactMapper = new UserCompactMapper();
        // The interactor gets the group API and the message repository as its two requesters; the
        // presenter also receives the same group API directly.
        GroupDetailRetrieveInteractor interactor = new GroupDetailRetrieveInteractor();
        interactor.groupRequester = groupApi;
        interactor.messageRequester = messageRepository;
        interactor.groupDataMapper = new GroupDataMapper();
        Navigator navigator = new Navigator();
        navigator.activity = this;

        presenter = new GroupDetailPresenter();
        presenter.navigator = navigator;
        presenter.groupRequester = groupApi;
        presenter.syncBus = new SyncBus();
        presenter.groupDetailBus = new GroupMemberActions();
        presenter.retrieveInteractor = interactor;
        presenter.analyticsInteractor = new AnalyticsTracker(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = new GroupDetailAdapter();
        list.setAdapter(adapter);
        // Pages of 10 rows; the scroll listener added below feeds scroll positions to this
        // handler, which asks its listener for further pages.
        paginationHandler = new RecyclerViewPaginationHandler(list, layoutManager, 10);
        paginationHandler.setPaginationListener(new GroupMemberClickListener(this));
        list.addOnScrollListener(new PaginationScrollListener(paginationHandler));
        refreshLayout.setOnRefreshListener(new GroupRefreshListener(this));
        image.setOnClickListener(new GroupHeaderClickListener(this));
        // A tap on the join button goes through the same MembershipChangedCallback type as the
        // memberClicks stream subscribed in onResume.
        joinButton.setOnClickListener(v -> new MembershipChangedCallback<Object>(presenter).call(v));
        // The group's id and name are read from presenter.group at tap time, not at wiring time,
        // so the composer gets whatever group the presenter holds when tapped.
        postButton.setOnClickListener(v -> startActivityForResult(CytaLixActivity.Companion.newGroupIntent(this, presenter.group.groupId, presenter.group.name), REQUEST_POST));
        // Called last, after the adapter, pagination and listeners exist, so the presenter's first
        // calls on the view find them ready.
        presenter.onViewCreated(this);
    }

    /** A post sent from the composer: the messages are loaded again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the post request reloads; a cancelled composer leaves the
        // list as it is.
        if (requestCode == REQUEST_POST && resultCode == RESULT_OK) {
            presenter.refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribed on each resume and ended in onPause, so join and member events reach the
        // presenter only while the screen is in the foreground.
        joinClicks = GroupMemberActions.memberClicks.subscribe(new MembershipChangedCallback<>(presenter));
        memberSelections = GroupMemberActions.memberSelections.subscribe(new OpenMembersCallback<>(presenter));
        // Sent on every resume, so returning from another screen counts again.
        presenter.sendScreenEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        joinClicks.unsubscribe();
        memberSelections.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        // The presenter's subscriptions are cleared before the activity is torn down, so pending
        // results no longer reach this view.
        presenter.subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public int getGroupRemoteId() {
        // Yields 0 when the extra is missing; createIntent always sets it.
        return getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
    }

    @Override
    public void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.setRefreshing(false);
        // Pagination is reset together with the refresh indicator, so paging starts over with the
        // reloaded messages.
        paginationHandler.reset();
    }

    @Override
    public void showHeader() {
        image.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHeader() {
        image.setVisibility(View.GONE);
    }

    @Override
    public void showFab() {
        // The View interface's fab is the post button on this screen.
        postButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFab() {
        postButton.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String title) {
        // Implements the View's String overload by passing the text to the activity title.
        super.setTitle(title);
    }

    @Override
    public void loadGroupImage(String imageId) {
        new ImageLoader(this).load(imageId, ImageSize.IMAGE_1280_720).into(image);
    }

    @Override
    public void showJoinButton() {
        // Join and leave are one button whose text alone switches; the click handler is the same
        // in both states.
        joinButton.setText(R.string.social_group_join);
    }

    @Override
    public void showLeaveButton() {
        joinButton.setText(R.string.social_group_leave);
    }

    @Override
    public void refreshView() {
        // Redraws all rows after the presenter changed data the adapter already holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int errorResId) {
        Toast.makeText(this, errorResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showItems(List<? extends ListItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public CoroutineScope getCoroutineScope() {
        // The activity's lifecycle scope, so coroutines the presenter starts there are cancelled
        // when the activity is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(this);
    }
}
