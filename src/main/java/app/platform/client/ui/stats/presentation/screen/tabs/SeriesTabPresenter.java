/*
 * Holds a SeriesModel and the shared StatisticsPresenter as public fields, with no methods.
 */
package app.platform.client.ui.stats.presentation.screen.tabs;

import app.platform.client.ui.stats.domain.model.series.SeriesModel;
import app.platform.client.ui.stats.presentation.screen.presenter.StatisticsPresenter;

public class SeriesTabPresenter {
    public SeriesModel seriesModel;
    public StatisticsPresenter statisticsPresenter;
}
