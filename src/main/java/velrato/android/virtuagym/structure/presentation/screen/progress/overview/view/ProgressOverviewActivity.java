/*
 * Hosts a two-page pager, with the metrics loader at position 0 and the water fragment at position
 * 1. The presenter gets this activity as its view in onCreate and then moves between pages through
 * showFirstPage and showSecondPage, reloading pages through refreshPage. A
 * ProgressOverviewPageListener built with this activity is registered for page changes. The
 * adapter always returns the two fragment instances held in fields.
 */
package velrato.android.virtuagym.structure.presentation.screen.progress.overview.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.progress.overview.metrics.view.ProgressMetricsLoader;
import app.progress.overview.pager.ProgressOverviewPageListener;
import app.progress.overview.presenter.ProgressOverviewPresenter;
import app.water.animation.WaterFragment;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The progress overview: a pager with the metric cards and the body composition.
 */
public class ProgressOverviewActivity extends BaseActivity implements ProgressOverviewPresenter.View {
    /**
     * getPresenter returns this instance.
     */
    public ProgressOverviewPresenter presenter = new ProgressOverviewPresenter();
    private final ProgressMetricsLoader metricsPage = new ProgressMetricsLoader();
    private final WaterFragment bodyCompositionPage = new WaterFragment();
    private ViewPager pager;

    public static Intent createIntent(Context context) {
        return new Intent(context, ProgressOverviewActivity.class);
    }

    public ProgressOverviewPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_overview);
        BrandAwareToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.progress_tracking);
        setSupportActionBar(toolbar);
        displayBackArrow(toolbar);
        // Runs before pager is assigned, so the page methods that touch pager can be used only
        // after onCreate has set it.
        presenter.onViewCreated(this);
        pager = findViewById(R.id.pager);
        // With this behaviour only the shown page reaches the resumed state; the other page stays
        // started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getCount is 2, so only positions 0 and 1 occur; every position other than 1 gets
                // the metrics page.
                return position == 1 ? bodyCompositionPage : metricsPage;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        pager.addOnPageChangeListener(new ProgressOverviewPageListener(this));
    }

    @Override
    public void showFirstPage() {
        // Moves the pager only when another page is shown.
        if (pager.getCurrentItem() != 0) {
            pager.setCurrentItem(0);
        }
    }

    @Override
    public void showSecondPage() {
        if (pager.getCurrentItem() != 1) {
            pager.setCurrentItem(1);
        }
    }

    @Override
    public void refreshPage(int position) {
        // Position 0 refreshes the metrics page. Any other position reloads the chart only when
        // the water fragment has both a presenter and a view; otherwise the call does nothing.
        if (position == 0) {
            metricsPage.refresh();
        } else if (bodyCompositionPage.presenter != null && bodyCompositionPage.getView() != null) {
            bodyCompositionPage.presenter.loadChartData();
        }
    }
}
