/*
 * Shows a ViewPager whose pages are built from the public lists: one page per title, with the
 * background image and subtitle at the same index when present. While the fragment is resumed and
 * isAutoScrolling is set, a Timer turns to the next page every five seconds by posting to the main
 * thread; onPause cancels it. The lists are read when pages are built and at each tick, and the
 * adapter takes its page count from titles.
 */
package velrato.android.common.structure.presentation.widget.fragment.carousel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import velrato.android.common.structure.presentation.widget.viewpager.DisableableViewPager;
import velrato.android.resources.ids.CommonViewIds;

/**
 * Pages of a background image with a title and a subtitle that turn by themselves every few
 * seconds (and by swiping) while auto-scrolling is on.
 */
public class CarouselFragment extends Fragment {
    /**
     * Both the delay before the first turn and the gap between later ones.
     */
    private static final long PAGE_TIME_MILLIS = 5000L;

    /**
     * titles sets the page count; subtitles and backgroundImages may be shorter, and missing
     * entries are skipped.
     */
    public List<String> titles = new ArrayList<>();
    public List<String> subtitles = new ArrayList<>();
    public List<Drawable> backgroundImages = new ArrayList<>();
    public boolean isBigTitleSupported = true;
    public boolean isAutoScrolling = true;
    /**
     * Replaced in startAutoScroll, because a cancelled java.util.Timer cannot schedule again.
     */
    public Timer autoScrollTimer = new Timer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisableableViewPager pager = new DisableableViewPager(inflater.getContext());
        // The id lets the timer task find the pager again through the lookup below.
        pager.setId(CommonViewIds.pager);
        pager.setAdapter(new PageAdapter());
        return pager;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAutoScrolling) {
            startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops ticks while paused; onResume creates a new Timer through startAutoScroll.
        autoScrollTimer.cancel();
    }

    public View _$_findCachedViewById(int id) {
        View view = getView();
        // Returns the root itself when it carries the id, as the pager does here.
        return view == null ? null : view.getId() == id ? view : view.findViewById(id);
    }

    /** Turns to the next page (after the last, the first) every few seconds. */
    public void startAutoScroll() {
        // Cancels the running timer first so two calls never leave two tickers.
        autoScrollTimer.cancel();
        autoScrollTimer = new Timer();
        final Handler main = new Handler(Looper.getMainLooper());
        autoScrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer threads must not touch views, so the page change is posted to the main
                // thread.
                main.post(() -> {
                    DisableableViewPager pager = (DisableableViewPager) _$_findCachedViewById(CommonViewIds.pager);
                    int count = titles.size();
                    // Checked at each tick: the view may be gone and auto-scrolling may have been
                    // switched off.
                    if (pager != null && isAutoScrolling && count > 0) {
                        // Example with three titles: pages 0, 1, 2, then back to 0, since (2 + 1)
                        // % 3 is 0.
                        pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                    }
                });
            }
        }, PAGE_TIME_MILLIS, PAGE_TIME_MILLIS);
    }

    private final class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            // Pages without a background image show only the texts.
            if (position < backgroundImages.size()) {
                ImageView background = new ImageView(container.getContext());
                background.setScaleType(ImageView.ScaleType.CENTER_CROP);
                background.setImageDrawable(backgroundImages.get(position));
                page.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            LinearLayout texts = new LinearLayout(container.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setGravity(Gravity.CENTER_HORIZONTAL);
            // Title size in sp: 32 when big titles are supported, otherwise 22.
            texts.addView(text(container, titles.get(position), isBigTitleSupported ? 32 : 22));
            if (position < subtitles.size()) {
                texts.addView(text(container, subtitles.get(position), 16));
            }
            page.addView(texts, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // The page is both added to the container and returned as the key, which
            // isViewFromObject compares by identity.
            container.addView(page);
            return page;
        }

        private TextView text(ViewGroup container, String value, int sizeSp) {
            TextView view = new TextView(container.getContext());
            view.setText(value);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
