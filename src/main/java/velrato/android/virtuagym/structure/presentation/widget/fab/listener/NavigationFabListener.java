package velrato.android.virtuagym.structure.presentation.widget.fab.listener;

import velrato.android.virtuagym.structure.presentation.screen.home.overview.model.NavigationItem;

/**
 * What the navigation FAB's menu reports: an item was tapped, or the menu was closed without one.
 */
public interface NavigationFabListener {

    void onItemClicked(NavigationItem item);

    void onClosed();
}
