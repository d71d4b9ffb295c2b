/*
 * Relays ViewPager page changes to the activity's presenter. On each selection it records whether
 * the second page (index 1) is showing, tells the presenter's view to show the matching page, and
 * then refreshes the presenter. Scroll callbacks are ignored.
 */
package app.progress.overview.pager;

import androidx.viewpager.widget.ViewPager;

import velrato.android.virtuagym.structure.presentation.screen.progress.overview.view.ProgressOverviewActivity;

import app.progress.overview.presenter.ProgressOverviewPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressOverviewPageListener implements ViewPager.OnPageChangeListener {
    public final ProgressOverviewActivity activity;

    @Override
    public void onPageScrollStateChanged(int n) {
        // pass.
    }

    @Override
    public void onPageScrolled(int n, float f, int n2) {
        // pass.
    }

    public ProgressOverviewPageListener(ProgressOverviewActivity progressOverviewActivity) {
        this.activity = progressOverviewActivity;
    }

    @Override
    public void onPageSelected(int n) {
        ProgressOverviewPresenter progressOverviewPresenter = this.activity.getPresenter();
        // Only index 1 counts as the second page, so index 0 or any other index, such as 2, takes
        // the first-page branch.
        progressOverviewPresenter.secondPage = n == 1;
        if (progressOverviewPresenter.secondPage) {
            ProgressOverviewPresenter.View view = progressOverviewPresenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            view.showSecondPage();
        } else {
            ProgressOverviewPresenter.View view = progressOverviewPresenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            view.showFirstPage();
        }
        // Runs last, so the refresh happens with secondPage already set for the newly selected
        // page.
        progressOverviewPresenter.refresh();
    }
}
