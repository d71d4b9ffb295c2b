/*
 * Holds the StatisticsPresenter in a public field and has no methods.
 */
package app.platform.client.ui.stats.presentation.screen.tabs;

import app.platform.client.ui.stats.presentation.screen.presenter.StatisticsPresenter;

public class TimeTabPresenter {
    public StatisticsPresenter statisticsPresenter;
}
