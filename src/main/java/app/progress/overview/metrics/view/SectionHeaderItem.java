package app.progress.overview.metrics.view;

import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * A divider with a label (a string resource) between sections of the metrics tab.
 */
public final class SectionHeaderItem implements ListItem {
    public static final int VIEW_TYPE = 1;

    public final int labelResId;

    public SectionHeaderItem(int labelResId) {
        this.labelResId = labelResId;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public long getId() {
        return -labelResId;
    }
}
