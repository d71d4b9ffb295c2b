package app.home.community.presenter;

import java.util.List;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.android.common.structure.domain.sync.SubscriptionHelper;
import app.data.common.ApiClientHelper;
import app.home.community.CommunityRouter;
import app.home.community.interactor.CommunityInteractor;
import app.home.community.stream.CommunityStreamLoader;
import app.navigation.Navigator;
import app.stream.model.StreamItem;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * The community tab: the stream of the user's and their followings' updates, loaded page by page,
 * reloaded on refresh and after each finished sync, with a connection error when a page can't be
 * had.
 */
public class HomeCommunityPresenter {

    public interface HomeCommunityView {
        void animateIn(int animation);

        void animateOut(int animation);

        void setActionbarTitle(String title);

        void updateItems(List<ListItem> items);

        void hideSwipeToRefresh();

        void showConnectionError();
    }

    public CommunityInteractor interactor;
    public CommunityRouter router;
    public Navigator navigator;
    public SubscriptionHelper subscriptionHelper;
    public CommunityStreamLoader streamLoader;
    public SyncCommander syncCommander;
    public AnalyticsTracker analyticsTracker;
    /** Cleared while the tab's screen is paused. */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /** Whether the tab has started its sync and first fetch. */
    public boolean isSynced;

    private HomeCommunityView view;
    private Subscription loading;
    private Subscription syncFinished;

    public void setInteractor(CommunityInteractor interactor) {
        this.interactor = interactor;
    }

    public void setRouter(CommunityRouter router) {
        this.router = router;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public void setSubscriptionHelper(SubscriptionHelper subscriptionHelper) {
        this.subscriptionHelper = subscriptionHelper;
    }

    public void setStreamLoader(CommunityStreamLoader streamLoader) {
        this.streamLoader = streamLoader;
    }

    public void setSyncCommander(SyncCommander syncCommander) {
        this.syncCommander = syncCommander;
    }

    /** The screen tracker. */
    public void setNotificationFactory(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    /** Shows what is loaded already, e.g. when the tab's view is built again. */
    public void setView(HomeCommunityView view) {
        this.view = view;
        if (streamLoader.isLoaded()) {
            view.updateItems(streamLoader.getItems());
        }
    }

    public void onTabSelected() {
        analyticsTracker.trackScreen(AnalyticsScreen.HOME_COMMUNITY);
    }

    /**
     * Loads the stream from the top again, as many updates as were shown (at least one page), so
     * the list keeps its length for paging.
     */
    public void refresh() {
        observeSyncs();
        int pageSize = CommunityInteractor.PAGE_SIZE;
        int pages = Math.max(1, (streamLoader.size() + pageSize - 1) / pageSize);
        load(1, pages * pageSize, true);
    }

    /** Loads the stream unless it is loaded or loading already. */
    public void fetch() {
        if (!streamLoader.isLoaded() && !isLoading()) {
            refresh();
        }
    }

    /** Loads the page after the loaded ones, unless one is loading or the last page is in. */
    public void loadNextPage() {
        if (isLoading() || !streamLoader.isLoaded() || streamLoader.isComplete()) {
            return;
        }
        load(streamLoader.nextPage(CommunityInteractor.PAGE_SIZE), CommunityInteractor.PAGE_SIZE, false);
    }

    /** A post was deleted on its detail screen. */
    public void onPostDeleted() {
        refresh();
    }

    /** An update's likes or comments changed on its detail screen. */
    public void updateItem(StreamItem streamItem) {
        List<ListItem> items = streamLoader.update(streamItem);
        if (view != null) {
            view.updateItems(items);
        }
    }

    private void load(int page, final int maxResults, final boolean replace) {
        if (loading != null) {
            subscriptions.remove(loading);
        }
        if (!streamLoader.isOnline()) {
            onLoadFailed();
            return;
        }
        loading = interactor.retrieveStream(page, maxResults).subscribe(updates -> {
            List<ListItem> items = replace ? streamLoader.replace(updates, maxResults) : streamLoader.append(updates, maxResults);
            if (view != null) {
                view.hideSwipeToRefresh();
                view.updateItems(items);
            }
        }, error -> {
            ApiClientHelper.logException(error);
            onLoadFailed();
        });
        subscriptions.add(loading);
    }

    private boolean isLoading() {
        return loading != null && !loading.isUnsubscribed();
    }

    private void onLoadFailed() {
        if (view != null) {
            view.hideSwipeToRefresh();
            view.showConnectionError();
        }
    }

    /** A finished sync may have brought new updates of the user: the stream is loaded again. */
    private void observeSyncs() {
        if (syncFinished == null || syncFinished.isUnsubscribed()) {
            syncFinished = subscriptionHelper.subscribe(SyncBus.SYNC_FINISHED, value -> refresh());
            subscriptions.add(syncFinished);
        }
    }
}
