package app.progress.overview.metrics.view;

import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * One progress card row of the metrics tab, for the body metric of the given type.
 */
public final class MetricListItem implements ListItem {
    public static final int VIEW_TYPE = 0;

    public final String type;

    public MetricListItem(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public long getId() {
        return type.hashCode();
    }
}
