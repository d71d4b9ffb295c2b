/*
 * Serves the fragments and titles of a list of TabItems to a ViewPager by position; setItems
 * replaces the list and tells the pager to refresh.
 */
package velrato.android.common.structure.presentation.widget.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of fragments with their tab titles, in the order given. */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    private List<TabItem> items = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the shown page's fragment is resumed; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setItems(List<TabItem> items) {
        // The list is kept by reference, so later changes to it need another setItems call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }
}
