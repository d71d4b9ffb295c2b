package velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.model;

import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

/**
 * A tab of the home screen's bottom bar: its title and icon, and the page (fragment) it shows.
 * A page that implements {@link BottomNavItemView} hears when its tab is selected.
 */
public class BottomNavItem extends AHBottomNavigationItem {

    /** A tab's page that wants to know when its tab gets or loses the selection. */
    public interface BottomNavItemView {

        void onBottomNavTabSelected();

        void onBottomNavTabDeselected();

        /** The tab was tapped while already selected. */
        void onBottomNavTabReselected();
    }

    public final int titleResId;
    public final Fragment fragment;

    public BottomNavItem(int titleResId, int iconResId, Fragment fragment) {
        super(titleResId, iconResId, 0);
        this.titleResId = titleResId;
        this.fragment = fragment;
    }

    public void onTabSelected() {
        if (fragment instanceof BottomNavItemView) {
            ((BottomNavItemView) fragment).onBottomNavTabSelected();
        }
    }

    public void onTabDeselected() {
        if (fragment instanceof BottomNavItemView) {
            ((BottomNavItemView) fragment).onBottomNavTabDeselected();
        }
    }

    public void onTabReselected() {
        if (fragment instanceof BottomNavItemView) {
            ((BottomNavItemView) fragment).onBottomNavTabReselected();
        }
    }
}
