/*
 * A single activity row in the workout editor, adding a day index and start time to ActivityItem
 * and reporting view type 1. Its selection lives in the inherited state object, so isItemSelected
 * and setSelected read and write that same flag.
 */
package workout.editor.model;

import androidx.annotation.Nullable;

import app.activity.db.Activity2;
import app.android.ui.activity.presentation.widget.activity.listitem.ActivityItem;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.SelectableItem;
public class WorkoutEditorActivityItem extends ActivityItem implements WorkoutEditorItem, SelectableItem {
    /**
     * Mutable, unlike localId and startMillis; LinkedActivitiesGroup reports its day from its
     * first item's value.
     */
    public int dayIndex;
    public final long localId;
    public final long startMillis;

    @Override
    public long getLocalId() {
        return this.localId;
    }

    @Override
    public boolean isSelectable() {
        // Every single activity row can be selected, with no per-item condition.
        return true;
    }

    @Override
    public boolean isItemSelected() {
        return this.state.selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.state.selected = selected;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public int getDayIndex() {
        return this.dayIndex;
    }

    public WorkoutEditorActivityItem(long localId, long startMillis, String name, int defaultThumbnailResId, String thumbnailUrl, String description, boolean completed, int dayIndex, @Nullable Integer activityType, @Nullable Activity2 activity) {
        super(localId, name, defaultThumbnailResId, thumbnailUrl, description, completed, false, activityType, activity);
        this.localId = localId;
        this.startMillis = startMillis;
        this.dayIndex = dayIndex;
    }
}
