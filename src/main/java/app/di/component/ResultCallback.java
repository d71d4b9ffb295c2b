package app.di.component;

import app.ui.metrics.overview.list.result.MetricsResult;
import app.ui.progress.loader.view.ProgressMetricsLoader;

/**
 * One callback method for each kind of metrics result delivered.
 */
public interface ResultCallback {

    void onMetricsResult(MetricsResult metrics);

    void onProgressMetricsLoader(ProgressMetricsLoader metrics);
}
