/*
 * Decides the home screen's bottom tabs from the club's feature flags and keeps the selection in
 * step with the view. start computes the wanted tab titles and rebuilds the tab items and pager
 * only when that list differs from the shown one. Afterwards it fetches notifications to badge the
 * community tab with the unread count. onTabSelected turns taps into select, deselect and reselect
 * calls on the tab items. Fetches are kept in a CompositeSubscription that unsubscribe clears.
 */
package velrato.android.virtuagym.structure.presentation.screen.home.overview.presenter;

import java.util.ArrayList;
import java.util.List;

import app.data.common.ApiClientHelper;
import app.domain.notification.NotificationModel;
import app.home.community.view.HomeCommunityFragment;
import app.notification.api.NotificationApi;
import app.platform.club.feature.domain.presentation.screen.notification.NotificationsFragment;
import club.solbevex.ClubFeatureFlags;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.CustomHomeScreenFragment;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeCardsFragment;
import velrato.android.virtuagym.structure.presentation.screen.schedule.webview.ScheduleWebFragment;
import velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.model.BottomNavItem;

/**
 * The home screen's tabs: which the club has switched on (the notifications beside the community),
 * which one is selected, and the unread notifications badge (on the community tab).
 */
public class HomeNavigationPresenter {

    public interface View {
        void updateNavigationItems(List<BottomNavItem> items);

        /** Drops the old tabs' pages and builds the pager again from the current items. */
        void reloadPages();

        void showCurrentSelectedTab(int position);

        /** Remembers the tab the user picked. */
        void onTabClicked(int index);

        void setUnreadNotificationsAmount(int position, int numberOfUnread);
    }

    public View view;
    public ClubFeatureFlags clubFeatures;
    public NotificationApi notificationApi;

    /**
     * Tabs in display order; shownTabs derives their titles for comparison, and createTab builds
     * each one.
     */
    List<BottomNavItem> navigationItems = new ArrayList<>();
    /**
     * Index into navigationItems; set to 0 whenever the tabs are rebuilt.
     */
    int selectedPosition;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** Builds the tabs again when the club's features changed, then loads the unread count. */
    public void start() {
        // Title resource ids serve as tab keys, and their order here is the tab order; the
        // dashboard is always added last.
        List<Integer> tabs = new ArrayList<>();
        if (clubFeatures.isCustomHomescreenEnabled()) {
            tabs.add(R.string.home);
        }
        if (clubFeatures.isCommunityEnabled()) {
            tabs.add(R.string.community);
            // The notifications tab exists only together with the community tab.
            tabs.add(R.string.notifications);
        }
        if (clubFeatures.isScheduleEnabled()) {
            tabs.add(R.string.schedule);
        }
        tabs.add(R.string.member_action_dashboard);
        // For example, a second start with unchanged flags yields equal lists, so the tabs and
        // selection stay and only the badge is reloaded.
        if (!tabs.equals(shownTabs())) {
            navigationItems = new ArrayList<>();
            for (int tab : tabs) {
                navigationItems.add(createTab(tab));
            }
            // A rebuild always starts on the first tab, which is told it is selected.
            selectedPosition = 0;
            view.updateNavigationItems(navigationItems);
            view.reloadPages();
            if (!navigationItems.isEmpty()) {
                view.showCurrentSelectedTab(selectedPosition);
                navigationItems.get(selectedPosition).onTabSelected();
            }
        }
        loadUnreadNotifications();
    }

    public void unsubscribe() {
        subscriptions.clear();
    }

    public void onTabSelected(int index, boolean wasSelected) {
        // Indexes outside the current tabs are ignored.
        if (index < 0 || index >= navigationItems.size()) {
            return;
        }
        view.showCurrentSelectedTab(index);
        view.onTabClicked(index);
        if (wasSelected) {
            navigationItems.get(index).onTabReselected();
        } else {
            // The previous selection is clamped to the last tab. For example, selectedPosition 3
            // with 3 tabs deselects index 2.
            navigationItems.get(Math.min(selectedPosition, navigationItems.size() - 1)).onTabDeselected();
            navigationItems.get(index).onTabSelected();
        }
        // Stored after the callbacks, so the next change deselects this tab.
        selectedPosition = index;
    }

    public HomeCommunityFragment getCommunityTab() {
        int position = communityTabPosition();
        // The cast holds because communityTabPosition only matches HomeCommunityFragment pages;
        // null when the community flag is off.
        return position < 0 ? null : (HomeCommunityFragment) navigationItems.get(position).fragment;
    }

    /** Shows the number of unread notifications on the community tab. */
    public void loadUnreadNotifications() {
        // No community tab means no badge, so no request is made.
        if (communityTabPosition() < 0) {
            return;
        }
        subscriptions.add(notificationApi.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifications -> {
                    int unread = 0;
                    for (NotificationModel notification : notifications) {
                        if (!notification.viewed) {
                            unread++;
                        }
                    }
                    // The position is looked up again when the result arrives, since a start in
                    // between may have rebuilt or removed the tabs.
                    int position = communityTabPosition();
                    if (position >= 0) {
                        view.setUnreadNotificationsAmount(position, unread);
                    }
                }, ApiClientHelper::logException));
    }

    private int communityTabPosition() {
        for (int i = 0; i < navigationItems.size(); i++) {
            if (navigationItems.get(i).fragment instanceof HomeCommunityFragment) {
                return i;
            }
        }
        return -1;
    }

    private List<Integer> shownTabs() {
        List<Integer> tabs = new ArrayList<>();
        for (BottomNavItem item : navigationItems) {
            tabs.add(item.titleResId);
        }
        return tabs;
    }

    private static BottomNavItem createTab(int titleResId) {
        if (titleResId == R.string.home) {
            return new BottomNavItem(R.string.home, R.drawable.ic_tab_home, new CustomHomeScreenFragment());
        }
        if (titleResId == R.string.community) {
            return new BottomNavItem(R.string.community, R.drawable.ic_tab_community, new HomeCommunityFragment());
        }
        if (titleResId == R.string.notifications) {
            return new BottomNavItem(R.string.notifications, R.drawable.ic_tab_notifications, new NotificationsFragment());
        }
        if (titleResId == R.string.member_action_dashboard) {
            return new BottomNavItem(R.string.member_action_dashboard, R.drawable.ic_tab_dashboard, new HomeCardsFragment());
        }
        // Any other id, including R.string.schedule, becomes the schedule web tab.
        return new BottomNavItem(R.string.schedule, R.drawable.ic_tab_schedule, new ScheduleWebFragment());
    }
}
