/*
 * Hosts the group search list. On view creation it wires the group API, navigator and presenter by
 * hand, sets up the list with a pagination handler, and starts the first load. From then on the
 * presenter drives the view through its View interface, switching the loader, list and no-content
 * states and feeding items to the adapter. Bus subscriptions follow the resumed state through
 * onResume and onPause. In picker mode a tapped group ends the activity with that group as its
 * result.
 */
package app.social.search.groups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.club.groups.GroupMapper;
import app.group.api.GroupDetailRequest;
import app.group.api.GroupListRequest;
import app.navigation.Navigator;
import app.social.SocialSearchBus;
import app.social.search.groups.bus.SearchGroupsBus;
import app.social.search.groups.model.SearchGroupItem;
import app.social.search.groups.presenter.SearchGroupsPresenter;
import app.widget.pagination.PaginationScrollListener;
import app.widget.pagination.RecyclerViewPaginationHandler;
import group.api.GroupApi;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.common.structure.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The group search page: the groups matching the social search query, 30 per page. Opened to pick
 * a group, a tap returns it to the caller as JSON under {@link #EXTRA_SOCIAL_SEARCH_ITEM} with
 * result {@link #RESULT_GROUP}; otherwise a tap opens the group.
 */
public class SearchGroupsFragment extends Fragment implements SearchGroupsPresenter.View {

    public static final String EXTRA_ONLY_MEMBER_GROUPS = "extra_only_member_groups";
    public static final String EXTRA_IS_PICKER = "extra_is_picker";
    public static final String EXTRA_SOCIAL_SEARCH_ITEM = "extra_social_search_item";
    public static final int RESULT_GROUP = 602;

    public SearchGroupsPresenter presenter;
    public SearchGroupsAdapter adapter;
    public RecyclerViewPaginationHandler paginationHandler;
    private RecyclerView list;
    private View loader;
    private NoContentView noContent;

    /**
     * The flags go into the arguments bundle rather than into fields, so they survive the system
     * recreating the fragment.
     */
    public static SearchGroupsFragment create(boolean onlyMemberGroups, boolean isPicker) {
        SearchGroupsFragment fragment = new SearchGroupsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(EXTRA_ONLY_MEMBER_GROUPS, onlyMemberGroups);
        arguments.putBoolean(EXTRA_IS_PICKER, isPicker);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = view.findViewById(R.id.list);
        loader = view.findViewById(R.id.loader);
        noContent = view.findViewById(R.id.no_content);

        // The API client and group API are assembled field by field here, and every group request
        // of this screen goes through this graph.
        RequestCallFactory apiClient = new RequestCallFactory();
        apiClient.resourceProvider = new ResourceRetrieverImpl(requireContext());
        apiClient.cache = new ErrorReporter();
        GroupApi groupApi = new GroupApi();
        groupApi.mApiClient = apiClient;
        groupApi.mUserDetails = new UserDetails();
        groupApi.mApiResponseParser = new GroupListRequest();
        groupApi.mDetailApiResponseParser = new GroupDetailRequest();
        groupApi.mGroupMapper = new GroupMapper();
        Navigator navigator = new Navigator();
        navigator.activity = requireActivity();

        presenter = new SearchGroupsPresenter();
        presenter.groupApi = groupApi;
        // Fresh bus instances still reach the search bar and the adapter rows, because both buses
        // publish on static streams.
        presenter.searchBus = new SocialSearchBus();
        presenter.groupsBus = new SearchGroupsBus();
        presenter.navigator = navigator;
        presenter.view = this;
        // Missing arguments read as false, so a fragment built without create lists all matching
        // groups.
        presenter.onlyMemberGroups = getArguments() != null && getArguments().getBoolean(EXTRA_ONLY_MEMBER_GROUPS);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        adapter = new SearchGroupsAdapter();
        list.setAdapter(adapter);
        // The handler is given the same page size of 30 that the presenter passes to each search
        // request.
        paginationHandler = new RecyclerViewPaginationHandler(list, layoutManager, getPageSize());
        paginationHandler.setPaginationListener(new PageLoadListener(this));
        list.addOnScrollListener(new PaginationScrollListener(paginationHandler));
        noContent.setText(R.string.social_search_groups_no_content);
        // The first page is requested before onResume, while the query is still empty. Queries
        // from the search bar only arrive once the presenter subscribes in onResume.
        presenter.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing drops the bus subscriptions and any page load in flight, so no answer updates
        // the view while it is not resumed.
        presenter.onPause();
    }

    @Override
    public int getPageSize() {
        // Used both by the pagination handler and as the page size of each search call.
        return 30;
    }

    @Override
    public void updateItems(List<SearchGroupItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void addItems(List<SearchGroupItem> items) {
        adapter.addItems(items);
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

    @Override
    public void showList() {
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        list.setVisibility(View.GONE);
    }

    @Override
    public void showNoContent() {
        noContent.show();
    }

    @Override
    public void hideNoContent() {
        noContent.setVisibility(View.GONE);
    }

    @Override
    public boolean isPicker() {
        return getArguments() != null && getArguments().getBoolean(EXTRA_IS_PICKER);
    }

    @Override
    public void returnGroup(SearchGroupItem item) {
        Activity activity = requireActivity();
        Intent result = new Intent();
        // Gson writes the item's fields (id, name, avatar, member count, joined) as JSON.
        result.putExtra(EXTRA_SOCIAL_SEARCH_ITEM, new Gson().toJson(item));
        // The result is set before finish so the caller receives it with RESULT_GROUP.
        activity.setResult(RESULT_GROUP, result);
        activity.finish();
    }
}
