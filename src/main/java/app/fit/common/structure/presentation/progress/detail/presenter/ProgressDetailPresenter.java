/*
 * Serves as the row listener that ProgressDetailActivity passes to the ProgressDetailItemDelegate
 * it creates on each row rebuild, and holds the detail screen's collaborators in public fields.
 * The activity has it injected and then sets view to itself, so view is null until that onCreate
 * has run.
 */
package app.fit.common.structure.presentation.progress.detail.presenter;

import app.analytics.AnalyticsTracker;
import app.fit.common.structure.presentation.component.syvevio.card.presenter.SyveVioCardPresenter;
import app.fit.common.structure.presentation.progress.detail.model.graph.GraphDataLoader;
import app.fit.member.feature.ui.screen.progress.overview.model.MetricItemLoader;
import velrato.android.common.structure.domain.UserDetails;
import app.progress.detail.list.ProgressDetailItemDelegate;
import progress.detail.presenter.ProgressTrackerDetailPresenter;

/** Listens to the progress detail list's rows; a changed tick goes to the screen's presenter. */
public class ProgressDetailPresenter implements ProgressDetailItemDelegate.Listener {
    public AnalyticsTracker analyticsTracker;
    public SyveVioCardPresenter cardPresenter;
    public GraphDataLoader graphLoader;
    public MetricItemLoader itemLoader;
    public UserDetails userDetails;
    /**
     * Typed as the tracker presenter's View interface, which ProgressDetailActivity implements.
     */
    public ProgressTrackerDetailPresenter.View view;
}
