/*
 * Groups six collaborators in public fields and declares no constructor or methods, so each starts
 * null until assigned from outside, and nothing here checks or orders them.
 */
package app.fit.common.structure.presentation.component.syvevio.card.presenter;

import app.analytics.AnalyticsTracker;
import app.fit.common.structure.domain.model.syvevio.SyveVioDataMapper;
import app.fit.common.structure.domain.model.syvevio.SyveVioSummaryMapper;
import app.fit.common.structure.domain.repository.syvevio.MetricsHelper;
import app.fit.member.feature.ui.screen.progress.ProgressCardFactory;
import velrato.android.common.structure.domain.UserDetails;

public class SyveVioCardPresenter {
    public AnalyticsTracker analyticsTracker;
    public ProgressCardFactory cardFactory;
    /**
     * The data mapper and the summary mapper are separate fields of different types, so each must
     * be assigned on its own.
     */
    public SyveVioDataMapper dataMapper;
    public MetricsHelper metricsHelper;
    public SyveVioSummaryMapper summaryMapper;
    public UserDetails userDetails;
}
