/*
 * Keeps the coach pager's presenter and controls in step with the ViewPager. Scrolling records the
 * current page. Selecting a page toggles the back button, moves the page indicator, and swaps Next
 * for Register on the last page. lastSelectedPage is kept between selections so the back button
 * appears when going from page 0 to page 1. Each read of presenter.view throws
 * UninitializedPropertyAccessException if the view was never set.
 */
package app.coach.pager.view;

import androidx.viewpager.widget.ViewPager;

import app.coach.pager.presenter.CoachPagerPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    public final CoachPagerFragment fragment;

    public PagerChangeListener(CoachPagerFragment coachPagerFragment) {
        this.fragment = coachPagerFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        CoachPagerPresenter presenter = this.fragment.getPresenter();
        // currentPage is overwritten on every scroll callback, so it follows the position the
        // ViewPager reports and not only clicks from NextButtonClickListener.
        presenter.currentPage = position;
        // On page 0 the offsets are left alone; on any other page each page's offset is reset to
        // 0, e.g. with 4 pages, pages 0 to 3 each get 0.0f.
        if (presenter.currentPage != 0) {
            CoachPagerPresenter.View pagerView = presenter.view;
            if (pagerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            int pageCount = pagerView.getPageCount();
            for (int page = 0; page < pageCount; page++) {
                pagerView = presenter.view;
                if (pagerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                pagerView.setPageOffset(page, 0.0f);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        CoachPagerPresenter presenter = this.fragment.getPresenter();
        CoachPagerPresenter.View pagerView;
        if (position == 0) {
            pagerView = presenter.view;
            if (pagerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            pagerView.hideBackButton();
        }
        // The back button is shown only when moving from page 0 to page 1; a jump from 0 straight
        // to a later page leaves it as it was.
        if (position == 1 && presenter.lastSelectedPage == 0) {
            pagerView = presenter.view;
            if (pagerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            pagerView.showBackButton();
        }
        // Recorded here so the next onPageSelected call can tell whether it came from page 0.
        presenter.lastSelectedPage = position;
        pagerView = presenter.view;
        if (pagerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        pagerView.updatePageIndicator(position);
        pagerView = presenter.view;
        if (pagerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // The last page adds Register beside Next; NextButtonClickListener navigates instead of
        // advancing there.
        if (position != pagerView.getLastPageIndex()) {
            pagerView = presenter.view;
            if (pagerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            pagerView.showNextButton();
        } else {
            pagerView = presenter.view;
            if (pagerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            pagerView.showRegisterButton();
        }
    }
}
