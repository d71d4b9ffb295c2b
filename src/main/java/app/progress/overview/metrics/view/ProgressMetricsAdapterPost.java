package app.progress.overview.metrics.view;

import android.view.View;
import android.widget.LinearLayout;

import app.ids.ViewIds;
import velrato.android.common.structure.presentation.widget.card.progress.view.ProgressCard;

import java.util.List;

/**
 * After the metrics list is drawn: removes the cards left over from a longer earlier list and
 * shows the empty state when there is nothing to show.
 */
public final class ProgressMetricsAdapterPost implements Runnable {
    public final ProgressMetricsLoader loader;
    public final List<?> items;

    public ProgressMetricsAdapterPost(ProgressMetricsLoader loader, List<?> items) {
        this.loader = loader;
        this.items = items;
    }

    @Override
    public void run() {
        int metricCount = 0;
        for (Object item : items) {
            if (item instanceof MetricListItem) {
                metricCount++;
            }
        }
        LinearLayout container = (LinearLayout) loader._$_findCachedViewById(ViewIds.container);
        int cards = 0;
        for (int index = 0; index < container.getChildCount(); ) {
            View child = container.getChildAt(index);
            if (child instanceof ProgressCard && ++cards > metricCount) {
                container.removeViewAt(index);
            } else {
                index++;
            }
        }
        loader._$_findCachedViewById(ViewIds.empty_state)
                .setVisibility(metricCount == 0 ? View.VISIBLE : View.GONE);
    }
}
