/*
 * Groups three data cleaners, for club, metric and plan data, in public fields; no method here
 * runs them.
 */
package app.fit.member.feature.domain.account;

import app.fit.common.structure.domain.reset.ClubDataCleaner;
import app.fit.common.structure.domain.reset.MetricDataCleaner;
import app.fit.common.structure.domain.reset.PlanDataCleaner;

public class AccountCleaner {
    public ClubDataCleaner clubCleaner;
    public MetricDataCleaner metricCleaner;
    public PlanDataCleaner planCleaner;
}
