/*
 * Keeps the current query and loads groups for it page by page, either from the search API or by
 * filtering the joined groups locally. Queries and group taps arrive on two buses that are
 * subscribed in onResume, and each query change resets pagination and reloads page 1. Loads run on
 * the io scheduler and report on the main thread. Page loads are tracked apart from the bus
 * subscriptions so a reload can cancel them alone.
 */
package app.social.search.groups.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.club.groups.GroupModel;
import app.navigation.Navigator;
import app.social.SocialSearchBus;
import app.social.search.groups.bus.SearchGroupsBus;
import app.social.search.groups.model.SearchGroupItem;
import group.api.GroupApi;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Lists the groups that match the query of the search bus, page by page: page 1 replaces the list,
 * later pages are appended, an empty first page shows the no-content view. With onlyMemberGroups
 * it lists the joined groups whose name holds the query (one page). A tapped group is handed back
 * to the screen that asked for one, or opened.
 */
public class SearchGroupsPresenter {

    public GroupApi groupApi;
    public SocialSearchBus searchBus;
    public SearchGroupsBus groupsBus;
    public Navigator navigator;
    public View view;
    public boolean onlyMemberGroups;
    public String query = "";

    /**
     * clear() unsubscribes the members but leaves the composite usable, so the same instances
     * serve every resume and reload.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final CompositeSubscription pageSubscriptions = new CompositeSubscription();

    public void onResume() {
        subscriptions.add(searchBus.subscribe(new Action1<String>() {
            @Override
            public void call(String newQuery) {
                // A null query becomes empty, which the member filter treats as matching every
                // group.
                query = newQuery == null ? "" : newQuery;
                reload();
            }
        }));
        subscriptions.add(groupsBus.subscribeToGroupClicks(new Action1<SearchGroupItem>() {
            @Override
            public void call(SearchGroupItem item) {
                onGroupClicked(item);
            }
        }));
    }

    public void onPause() {
        subscriptions.clear();
        pageSubscriptions.clear();
    }

    public void reload() {
        // Dropping in-flight loads first keeps an answer for the previous query from landing after
        // the new one.
        pageSubscriptions.clear();
        view.resetPagination();
        view.showLoader();
        load(1);
    }

    public void loadNextPage(int page) {
        // The joined groups come as one list, so there is no further page of them.
        if (onlyMemberGroups && page > 1) {
            return;
        }
        load(page);
    }

    public void onGroupClicked(SearchGroupItem item) {
        if (view.isPicker()) {
            view.returnGroup(item);
        } else {
            navigator.goToGroup(item.id);
        }
    }

    Single<List<GroupModel>> retrieveGroups(int page) {
        if (!onlyMemberGroups) {
            // Server-side search: pages count from 1 and are sized by the view.
            return groupApi.search(query, page, view.getPageSize());
        }
        // The query is lowercased once with the default locale, the same locale applied to each
        // name, so matching ignores case: the query "run" keeps a group named "Morning Runners".
        final String lowerQuery = query.toLowerCase(Locale.getDefault());
        return groupApi.getJoined().map(new Func1<List<GroupModel>, List<GroupModel>>() {
            @Override
            public List<GroupModel> call(List<GroupModel> groups) {
                List<GroupModel> hits = new ArrayList<>();
                for (GroupModel group : groups) {
                    // A group without a name never matches a non-empty query.
                    if (TextUtils.isEmpty(lowerQuery) || (group.name != null && group.name.toLowerCase(Locale.getDefault()).contains(lowerQuery))) {
                        hits.add(group);
                    }
                }
                return hits;
            }
        });
    }

    private void load(final int page) {
        pageSubscriptions.add(retrieveGroups(page)
                .map(new Func1<List<GroupModel>, List<SearchGroupItem>>() {
                    @Override
                    public List<SearchGroupItem> call(List<GroupModel> groups) {
                        List<SearchGroupItem> items = new ArrayList<>();
                        for (GroupModel group : groups) {
                            items.add(SearchGroupItem.fromModel(group));
                        }
                        return items;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SearchGroupItem>>() {
                    @Override
                    public void call(List<SearchGroupItem> items) {
                        onItemsLoaded(page, items);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoader();
                        // A failed first page shows the no-content view, while a failed later page
                        // only hides the loader and keeps the rows already shown.
                        if (page == 1) {
                            view.hideList();
                            view.showNoContent();
                        }
                    }
                }));
    }

    private void onItemsLoaded(int page, List<SearchGroupItem> items) {
        view.hideLoader();
        // Later pages are appended as they are, even when empty, and leave the list and no-content
        // visibility untouched.
        if (page > 1) {
            view.addItems(items);
            return;
        }
        view.updateItems(items);
        if (items.isEmpty()) {
            view.hideList();
            view.showNoContent();
        } else {
            view.hideNoContent();
            view.showList();
        }
    }

    public interface View {
        int getPageSize();
        void updateItems(List<SearchGroupItem> items);
        void addItems(List<SearchGroupItem> items);
        void resetPagination();
        void showLoader();
        void hideLoader();
        void showList();
        void hideList();
        void showNoContent();
        void hideNoContent();
        /** True when the screen was opened to pick a group for another screen. */
        boolean isPicker();
        void returnGroup(SearchGroupItem item);
    }
}
