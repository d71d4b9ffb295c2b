/*
 * Shows the coach introduction as a pager of welcome pages, one per entry of the intro title
 * array, with a row of dots beneath it and Back, Next and Register buttons. The fragment is the
 * presenter's view: it reads the title and subtitle arrays, fills the pager and the dots, wires
 * the buttons and then hands itself to the presenter, which drives the buttons and the dots
 * through the view methods. The adapter records each page it instantiates in pages, which is how
 * setPageOffset finds a page's content to shift it sideways.
 */
package app.coach.pager.view;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import velrato.android.virtuagym.pro.exerk.R;

import app.coach.pager.model.RegisterNewCoachBus;
import app.coach.pager.presenter.CoachPagerPresenter;
import app.ids.ViewIds;
import app.navigation.Navigator;

/**
 * Coach introduction: welcome pages in a pager with a page indicator, Back/Next buttons and
 * Register on the last page.
 */
public class CoachPagerFragment extends Fragment implements CoachPagerPresenter.View {

    /**
     * Created with the fragment; the activity sets its navigator and bus before the fragment is
     * added.
     */
    public final CoachPagerPresenter presenter = new CoachPagerPresenter();
    public ViewPager pager;
    public String[] titles;
    public String[] subtitles;
    /**
     * Pages by position, filled as the adapter instantiates them.
     */
    public final SparseArray<Fragment> pages = new SparseArray<>();

    public final CoachPagerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coach_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arrays are read before the adapter, the dots and the presenter, since page counts
        // and the last index all come from titles.length.
        titles = getResources().getStringArray(R.array.coach_intro_titles);
        subtitles = getResources().getStringArray(R.array.coach_intro_subtitles);
        // Only the activity's first creation injects these; after the fragment is restored from
        // saved state it is a new instance with null fields, so it makes its own.
        if (presenter.navigator == null) {
            presenter.navigator = new Navigator();
            presenter.navigator.activity = requireActivity();
        }
        if (presenter.registerNewCoachBus == null) {
            presenter.registerNewCoachBus = new RegisterNewCoachBus();
        }
        pager = (ViewPager) view.findViewById(ViewIds.pager);
        pager.setAdapter(new PageAdapter(getChildFragmentManager()));
        pager.addOnPageChangeListener(new PagerChangeListener(this));
        // One dot per title, 8dp square with 4dp on each side; at density 2.0 that is 16px dots
        // with 8px margins.
        LinearLayout dots = (LinearLayout) view.findViewById(ViewIds.dots);
        for (int i = 0; i < titles.length; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.color.fg_text_primary);
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, params);
        }
        view.findViewById(ViewIds.next_button).setOnClickListener(new NextButtonClickListener(this));
        view.findViewById(ViewIds.register_button).setOnClickListener(new RegisterButtonClickListener(this));
        view.findViewById(ViewIds.cancel_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                presenter.onBackClicked();
            }
        });
        // Called last, since the presenter at once reads the last page index and dims the dots,
        // which must already exist.
        presenter.onViewCreated(this);
    }

    @Override
    public int getPageCount() {
        return titles.length;
    }

    @Override
    public int getLastPageIndex() {
        return titles.length - 1;
    }

    @Override
    public void setCurrentPage(int page) {
        // Scrolls to the page with animation rather than jumping.
        pager.setCurrentItem(page, true);
    }

    /** Moves a page's content sideways; 0 puts it back in place. */
    @Override
    public void setPageOffset(int page, float offset) {
        // A page not yet instantiated, or one whose view is gone, is skipped.
        Fragment fragment = pages.get(page);
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().setTranslationX(offset);
        }
    }

    @Override
    public void updatePageIndicator(int page) {
        LinearLayout dots = (LinearLayout) requireView().findViewById(ViewIds.dots);
        for (int i = 0; i < dots.getChildCount(); i++) {
            // The current page's dot is opaque, the others at 30% alpha; a page outside the range
            // leaves every dot dimmed.
            dots.getChildAt(i).setAlpha(i == page ? 1f : 0.3f);
        }
    }

    @Override
    public void showBackButton() {
        requireView().findViewById(ViewIds.cancel_back_button).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBackButton() {
        requireView().findViewById(ViewIds.cancel_back_button).setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNextButton() {
        requireView().findViewById(ViewIds.next_button).setVisibility(View.VISIBLE);
        requireView().findViewById(ViewIds.register_button).setVisibility(View.GONE);
    }

    @Override
    public void showRegisterButton() {
        requireView().findViewById(ViewIds.next_button).setVisibility(View.VISIBLE);
        requireView().findViewById(ViewIds.register_button).setVisibility(View.VISIBLE);
    }

    final class PageAdapter extends FragmentStatePagerAdapter {

        PageAdapter(FragmentManager manager) {
            // Only the page on screen is resumed; the neighbouring pages the pager keeps stay
            // started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page takes the title and subtitle at the same position, so the subtitle array
            // needs at least as many entries as the title array.
            WelcomeTextFragment page = new WelcomeTextFragment();
            page.welcomeTextView = titles[position];
            page.subtitleText = subtitles[position];
            return page;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records the page whether it was just created or taken from the manager, so pages
            // holds the instance actually shown.
            Fragment page = (Fragment) super.instantiateItem(container, position);
            pages.put(position, page);
            return page;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
