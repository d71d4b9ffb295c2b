package app.android.ui.activity.presentation.screen.activity.overview.model;

import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * One row of a diary day's list, identified by its id (the stored activity's local id).
 */
public interface DayItemModel extends ListItem {
}
