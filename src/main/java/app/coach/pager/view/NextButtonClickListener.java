/*
 * Handles the pager's Next button by reading the presenter held by the fragment. It either moves
 * the pager one page forward or, on the last page, asks the navigator for the next screen. The
 * presenter's currentPage is shared with PagerChangeListener, which overwrites it on scroll.
 */
package app.coach.pager.view;

import android.view.View;

import app.coach.pager.presenter.CoachPagerPresenter;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class NextButtonClickListener implements View.OnClickListener {
    public final CoachPagerFragment fragment;

    public NextButtonClickListener(CoachPagerFragment coachPagerFragment) {
        this.fragment = coachPagerFragment;
    }

    @Override
    public final void onClick(View view) {
        CoachPagerPresenter presenter = this.fragment.getPresenter();
        int currentPage = presenter.currentPage;
        CoachPagerPresenter.View pagerView = presenter.view;
        if (pagerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // Example: with getLastPageIndex() 2 and currentPage 1, the page becomes 2 and the view
        // shows it; another click at 2 navigates instead.
        if (currentPage != pagerView.getLastPageIndex()) {
            presenter.currentPage++;
            pagerView = presenter.view;
            if (pagerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            pagerView.setCurrentPage(presenter.currentPage);
            return;
        }
        Navigator navigator = presenter.navigator;
        if (navigator != null) {
            navigator.navigateToNextScreen();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }
}
