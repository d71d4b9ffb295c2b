/*
 * Gathers eleven collaborators as public, mutable fields, with no methods of its own: analytics,
 * club, club group and club feature repositories, feature access, metrics, session, user details
 * and formatting helpers. Nothing in the class sets or reads them, so whoever creates it must
 * assign each field before use. PlanLoader reaches this object through its planInteractor field.
 */
package app.fit.member.feature.ui.screen.plan;

import app.analytics.AnalyticsTracker;
import app.fit.common.structure.core.session.SessionUser;
import app.fit.common.structure.domain.format.UnitFormatter;
import app.fit.common.structure.domain.model.access.feature.FeatureAccessChecker;
import app.fit.common.structure.domain.model.syvevio.SyveVioDataMapper;
import app.fit.common.structure.domain.model.syvevio.SyveVioSummaryMapper;
import velrato.android.common.structure.domain.db.clubfeatures.ClubFeatureRepository;
import velrato.android.common.structure.domain.db.club.ClubRepository;
import app.fit.common.structure.domain.repository.clubgroup.ClubGroupRepository;
import app.fit.common.structure.domain.repository.syvevio.MetricsHelper;
import velrato.android.common.structure.domain.UserDetails;

public class PlanInteractor {
    public AnalyticsTracker analyticsTracker;
    public ClubFeatureRepository clubFeatureRepository;
    public ClubGroupRepository clubGroupRepository;
    public ClubRepository clubRepository;
    /**
     * dataMapper and summaryMapper are distinct mapper types from the same package and are set
     * separately.
     */
    public SyveVioDataMapper dataMapper;
    public FeatureAccessChecker featureAccessChecker;
    public MetricsHelper metricsHelper;
    public SessionUser sessionUser;
    public SyveVioSummaryMapper summaryMapper;
    public UnitFormatter unitFormatter;
    public UserDetails userDetails;
}
