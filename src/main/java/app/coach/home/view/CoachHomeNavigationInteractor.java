package app.coach.home.view;

import java.util.ArrayList;
import java.util.List;

import club.solbevex.ClubFeatureFlags;
import velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.model.BottomNavItem;

/**
 * Decides which tabs the coach home shows, in their order.
 */
public class CoachHomeNavigationInteractor {

    public NavigationItemFactory navigationItemFactory;
    public ClubFeatureFlags clubFeatures;

    /** The tabs for the current club: the clients first; the account tab always comes last. */
    public List<BottomNavItem> getNavigationItems() {
        List<BottomNavItem> items = new ArrayList<>();
        items.add(navigationItemFactory.createClientsItem());
        items.add(navigationItemFactory.createAccountItem());
        return items;
    }
}
