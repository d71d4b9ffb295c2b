package app.coach.home.view;

import java.util.ArrayList;
import java.util.List;

import velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.model.BottomNavItem;

/**
 * The coach home's tabs: builds them from the interactor on each resume and rebuilds the pager
 * only when they changed.
 */
public class CoachHomeNavigationPresenter {

    public interface View {
        void updateNavigationItems(List<? extends BottomNavItem> items);

        /** Drops the old tabs' pages and builds the pager again from the current items. */
        void reloadPages();

        void selectFirstPage();

        void selectLastPage();

        void selectPage(int index);
    }

    public View view;
    public CoachHomeNavigationInteractor interactor;
    public List<BottomNavItem> navigationItems = new ArrayList<>();
    public int selectedPosition;

    /**
     * First load opens the first tab. Tabs change while the screen lives only after a club switch
     * started from the account tab (the last one), so a rebuild goes back to that tab.
     */
    public void onResume() {
        List<BottomNavItem> items = interactor.getNavigationItems();
        if (titles(items).equals(titles(navigationItems))) {
            return;
        }
        boolean firstLoad = navigationItems.isEmpty();
        navigationItems = items;
        view.updateNavigationItems(items);
        view.reloadPages();
        if (items.isEmpty()) {
            return;
        }
        if (firstLoad) {
            selectedPosition = 0;
            view.selectFirstPage();
        } else {
            selectedPosition = items.size() - 1;
            view.selectLastPage();
        }
        items.get(selectedPosition).onTabSelected();
    }

    private static List<Integer> titles(List<BottomNavItem> items) {
        List<Integer> titles = new ArrayList<>();
        for (BottomNavItem item : items) {
            titles.add(item.titleResId);
        }
        return titles;
    }
}
