package app.android.ui.activity.presentation.widget.activity.listitem;

import androidx.annotation.Nullable;

import app.activity.db.Activity2;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * A row showing one stored activity (diary day, workout editor): title, thumbnail and
 * description, and a selection state that the list's selection mode toggles.
 */
public abstract class ActivityItem implements ListItem {

    public final long itemId;
    public final String name;
    public final int defaultThumbnailResId;
    @Nullable
    public final String thumbnailUrl;
    @Nullable
    public final String description;
    public final boolean completed;
    public final boolean highlighted;
    @Nullable
    public final Integer activityType;
    @Nullable
    public final Activity2 activity;
    public final State state = new State();

    public ActivityItem(long itemId, String name, int defaultThumbnailResId, @Nullable String thumbnailUrl, @Nullable String description, boolean completed, boolean highlighted, @Nullable Integer activityType, @Nullable Activity2 activity) {
        this.itemId = itemId;
        this.name = name;
        this.defaultThumbnailResId = defaultThumbnailResId;
        this.thumbnailUrl = thumbnailUrl;
        this.description = description;
        this.completed = completed;
        this.highlighted = highlighted;
        this.activityType = activityType;
        this.activity = activity;
    }

    @Override
    public long getId() {
        return itemId;
    }

    public long getLocalId() {
        return itemId;
    }

    public boolean isItemSelected() {
        return state.selected;
    }

    public void setSelected(boolean selected) {
        state.selected = selected;
    }

    /** Checked means selected, unless a row keeps its check mark elsewhere. */
    public boolean isChecked() {
        return isItemSelected();
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    /** Whether the row is currently selected in the list's selection mode. */
    public static final class State {
        public boolean selected;
    }
}
