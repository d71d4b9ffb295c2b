/*
 * Lists the members of one group, paging through a UserListPresenter with 30 rows per page.
 * onCreate inflates the layout and lets createPresenter build a GroupMembersPresenter for the
 * intent's group id. It then wires the adapter, pagination handler and scroll listener and asks
 * the presenter to reload. The presenter reports back through addItems, updateItems and the
 * show/hide callbacks. Row taps are subscribed while resumed and open the member's profile.
 * getLayoutId and createPresenter are protected, so a subclass can swap the layout and the source
 * of the list.
 */
package velrato.android.virtuagym.structure.presentation.screen.group.membersearch.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.club.usercompact.UserCompactRequest;
import app.group.members.usecase.GroupMembersUseCase;
import app.navigation.Navigator;
import app.userlist.model.UserListItem;
import app.userlist.model.UserListItemMapper;
import app.userlist.presenter.UserListPresenter;
import app.userlist.view.UserListItemAdapter;
import app.widget.pagination.PaginationScrollListener;
import app.widget.pagination.RecyclerViewPaginationHandler;
import rx.Single;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import user.compact.UserCompactMapper;
import user.compact.UserCompactModel;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.common.structure.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The members of a group, 30 per page; tapping one opens their profile.
 */
public class GroupMembersActivity extends BaseActivity implements UserListPresenter.View {

    public static final String EXTRA_GROUP_ID = "extra_group_id";

    public UserListPresenter presenter;
    public UserListItemAdapter adapter;
    public RecyclerViewPaginationHandler paginationHandler;
    private RecyclerView list;
    private View loader;
    private NoContentView noContent;
    private Subscription itemClicks;

    /** Members of one group, page by page, as list rows. */
    public static class GroupMembersPresenter extends UserListPresenter<UserListPresenter.View> {
        public GroupMembersUseCase membersUseCase;
        public UserListItemMapper userListItemMapper;
        /**
         * Read from the intent in createPresenter; 0 when the extra is missing.
         */
        public int groupId;

        @Override
        public Single<List<UserListItem>> retrieveItems(int page, int pageSize) {
            // Requests one page of the group's members, turns the result into a Single, and maps
            // the users to list rows with userListItemMapper.
            return membersUseCase.members(groupId, page, pageSize).toSingle().map(new Func1<List<UserCompactModel>, List<UserListItem>>() {
                @Override
                public List<UserListItem> call(List<UserCompactModel> users) {
                    return userListItemMapper.fromModels(users);
                }
            });
        }
    }

    public static Intent createIntent(Context context, int groupId) {
        return new Intent(context, GroupMembersActivity.class).putExtra(EXTRA_GROUP_ID, groupId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, which look up the list, loader and
        // no-content view inside it.
        setContentView(getLayoutId());
        list = findViewById(R.id.list);
        loader = findViewById(R.id.loader);
        noContent = findViewById(R.id.no_content);

        RequestCallFactory apiClient = new RequestCallFactory();
        apiClient.resourceProvider = new ResourceRetrieverImpl(this);
        apiClient.cache = new ErrorReporter();
        // createPresenter runs after noContent is found, because it sets the no-content text on
        // that view.
        presenter = createPresenter(apiClient);
        // The navigator and view are attached to whatever presenter createPresenter returned, so
        // an override only has to build the presenter itself.
        presenter.navigator = new Navigator();
        presenter.navigator.activity = this;
        presenter.baseView = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = new UserListItemAdapter();
        list.setAdapter(adapter);
        // The handler's page size comes from getPageSize, the same value the presenter sees
        // through the View.
        paginationHandler = new RecyclerViewPaginationHandler(list, layoutManager, getPageSize());
        paginationHandler.setPaginationListener(new RecyclerViewPaginationHandler.Listener() {
            @Override
            public void loadPage(int page) {
                // The handler only supplies the page number; the presenter fetches that page and
                // appends it through addItems.
                presenter.loadNextPage(page);
            }
        });
        list.addOnScrollListener(new PaginationScrollListener(paginationHandler));
        // Started last, after pagination is wired, so the first page can flow through all of it.
        presenter.reload();
    }

    /** The screen's layout with the list, its loader and its no-content view. */
    protected int getLayoutId() {
        return R.layout.fragment_social_search;
    }

    /** The list's presenter: the members of the group. */
    protected UserListPresenter createPresenter(RequestCallFactory apiClient) {
        noContent.setText(R.string.members_no_content);
        GroupMembersUseCase useCase = new GroupMembersUseCase();
        useCase.mApiClient = apiClient;
        useCase.mApiResponseParser = new UserCompactRequest();
        useCase.mUserMapper = new UserCompactMapper();
        GroupMembersPresenter presenter = new GroupMembersPresenter();
        presenter.membersUseCase = useCase;
        presenter.userListItemMapper = new UserListItemMapper();
        presenter.groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        // Subscribed on each resume and ended in onPause, so a tap opens a profile only while the
        // screen is in the foreground.
        itemClicks = adapter.itemClicks.subscribe(new Action1<UserListItem>() {
            @Override
            public void call(UserListItem item) {
                presenter.navigator.goToUserProfile(item.id);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        itemClicks.unsubscribe();
        presenter.onPause();
    }

    @Override
    public void addItems(List<UserListItem> items) {
        // New rows are appended after the existing ones. For example, 30 shown plus 30 new
        // notifies an insertion starting at 30 for 30 rows.
        int start = adapter.items.size();
        adapter.items.addAll(items);
        adapter.notifyItemRangeInserted(start, items.size());
    }

    @Override
    public void updateItems(List<UserListItem> items) {
        // A full replacement, used when the list starts over rather than grows.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getPageSize() {
        return 30;
    }

    @Override
    public void hideList() {
        list.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoContentView() {
        noContent.setVisibility(View.GONE);
    }

    @Override
    public void showNoContentView() {
        // Uses NoContentView's own show rather than only setting visibility.
        noContent.show();
    }

    @Override
    public void resetPagination() {
        paginationHandler.reset();
    }

    @Override
    public void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        loader.setVisibility(View.GONE);
    }
}
