package workout.detail.header;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ids.ViewIds;

/**
 * Puts the header's tab pages into its pager once the row is laid out (the pager's fragments
 * need its view in the window).
 */
public final class AttachTabsRunnable implements Runnable {
    public final WorkoutDetailHeaderDelegate.HeaderViewHolder holder;

    public AttachTabsRunnable(WorkoutDetailHeaderDelegate.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ViewPager pager = holder.itemView.findViewById(ViewIds.view_pager);
        pager.setAdapter(holder.tabAdapter);
        TabLayout tabs = holder.itemView.findViewById(ViewIds.tabs);
        tabs.setupWithViewPager(pager);
    }
}
