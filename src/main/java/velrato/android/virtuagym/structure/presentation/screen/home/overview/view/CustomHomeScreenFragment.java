package velrato.android.virtuagym.structure.presentation.screen.home.overview.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.club.homescreen.CustomHomeScreenSettings;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.presenter.HomePresenter;

/**
 * The club's custom home screen (a home tab): its navigation items as labelled tiles, as many in
 * a row as its settings say, on its background colour. A tile opens the item's link.
 */
public class CustomHomeScreenFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomePresenter presenter = ((HomeActivity) requireActivity()).presenter;
        CustomHomeScreenSettings settings = presenter.clubAppSettings.getHomeScreenSettings();
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(settings == null ? 1 : Math.max(1, settings.itemsPerRow));
        grid.setBackgroundColor(color(settings == null ? null : settings.backgroundColor, Color.WHITE));
        for (NavigationItem item : presenter.clubAppSettings.getHomeScreenItems()) {
            TextView tile = new TextView(requireContext());
            tile.setText(item.homeScreenLabel);
            tile.setPadding(32, 32, 32, 32);
            tile.setBackgroundColor(color(item.backgroundColor, Color.LTGRAY));
            tile.setOnClickListener(v -> presenter.onClubNavigationItemClicked(item));
            grid.addView(tile);
        }
        return grid;
    }

    /** A "#RRGGBB" colour of the club's settings; the fallback when it sent none or one that can't be read. */
    private static int color(String value, int fallback) {
        try {
            return value == null ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
