/*
 * Holds a StatisticsModel in a public field and has no methods.
 */
package app.platform.client.ui.stats.presentation.screen.presenter;

import app.platform.client.ui.stats.domain.model.totals.StatisticsModel;

public class StatisticsPresenter {
    public StatisticsModel statisticsModel;
}
