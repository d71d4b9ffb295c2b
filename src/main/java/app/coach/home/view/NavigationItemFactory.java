package app.coach.home.view;

import app.analytics.AnalyticsTracker;
import app.coach.home.account.view.CoachHomeAccountView;
import app.navigation.Navigator;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view.CoachClientListFragment;
import velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.model.BottomNavItem;

/**
 * Builds the coach home's tabs, each with its page ready to show.
 */
public class NavigationItemFactory {

    public Navigator navigator;
    public AnalyticsTracker analyticsInteractor;
    public NetworkDetector networkDetector;

    /** The clients tab: the coach's clients; the page gets its services when attached. */
    public BottomNavItem createClientsItem() {
        return new BottomNavItem(R.string.clients, R.drawable.ic_tab_community, new CoachClientListFragment());
    }

    /** The account tab: the coach's profile card and picture. */
    public BottomNavItem createAccountItem() {
        CoachHomeAccountView page = new CoachHomeAccountView();
        page.presenter.navigator = navigator;
        page.presenter.analyticsInteractor = analyticsInteractor;
        page.presenter.networkDetector = networkDetector;
        return new BottomNavItem(R.string.account, R.drawable.ic_tab_account, page);
    }
}
