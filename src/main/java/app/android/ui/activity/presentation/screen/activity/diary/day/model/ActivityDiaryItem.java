/*
 * Models one selectable row of a diary day list: an Activity2-backed ActivityItem plus ids,
 * read-only and expansion flags, a mutable checked state and an optional start/end range. Identity
 * rests on realId through getId and equals, and the range helpers compare rows by their bounds.
 */
package app.android.ui.activity.presentation.screen.activity.diary.day.model;

import androidx.core.util.Pair;

import app.activity.db.Activity2;
import app.activity.diary.list.ViewTypeRegistry;
import app.android.ui.activity.presentation.screen.activity.overview.model.DayItemModel;
import app.android.ui.activity.presentation.widget.activity.listitem.ActivityItem;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.SelectableItem;

public class ActivityDiaryItem extends ActivityItem implements SelectableItem, DayItemModel  {

    public final long realId;
    public final long parentId;

    public final boolean readOnly;
    public final Integer sectionIndex;

    public final boolean expanded;
    public boolean showThumbnail;

    public boolean checked;

    public boolean hasNote;

    public final long rangeStart;
    public final long rangeEnd;

    public ActivityDiaryItem(
            long itemId,
            long realId,
            String title,
            int sortKey,
            String subtitle,
            String note,
            boolean readOnly,
            Integer sectionIndex,
            boolean expanded,
            boolean showThumbnail,
            boolean shouldHilite,
            Integer heartRate,
            boolean checked,
            boolean hasNote,
            Activity2 activity,
            long rangeStart,
            long rangeEnd
    ) {
        super(itemId, title, sortKey, subtitle, note, shouldHilite, false, heartRate, activity);

        // The realId field takes the itemId argument and parentId takes the realId argument, so
        // getId and equals work on itemId.
        this.realId = itemId;
        this.parentId = realId;

        this.readOnly = readOnly;
        this.sectionIndex = sectionIndex;
        this.expanded = expanded;
        this.showThumbnail = showThumbnail;

        this.checked = checked;

        this.hasNote = hasNote;

        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public int getViewType() {
        ViewTypeRegistry.Companion.getViewType();
        return 1;
    }

    @Override
    public boolean isEditable() {
        // Editability and selectability both follow readOnly alone, so a read-only row also fails
        // isSelectable and is passed over by LinkedItemGrouper.
        return !readOnly;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public long getId() {
        return realId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ActivityDiaryItem) {
            ActivityDiaryItem other = (ActivityDiaryItem) obj;
            // Equality compares realId alone, so two items that differ in title or flags but share
            // an id are equal.
            return this.realId == other.realId;
        }
        return super.equals(obj);
    }

    @Override
    public boolean isSelectable() {
        return !this.readOnly;
    }

    public boolean isProcessing() {
        Activity2 record = this.activity;
        // Reads the record without a null check, so activity must be set.
        return record.hasName() || record.hasNote();
    }

    public boolean isExpandable() {
        // readOnly overrides both flags: showThumbnail true with readOnly false gives true, while
        // readOnly true gives false either way.
        return (showThumbnail || expanded) && !readOnly;
    }

    public Pair<Long, Long> getRange() {
        return new Pair<>(rangeStart, rangeEnd);
    }

    public int getStatus() {
        return activity.active ? 1 : 0;
    }

    public boolean hasRange() {
        // A bound of zero or below counts as unset, so (0, 0) means no range.
        return rangeStart > 0 || rangeEnd > 0;
    }

    public boolean matchesItem(ActivityDiaryItem item) {
        return matchesRange(item.getRange());
    }

    public boolean matchesRange(Pair<Long, Long> range) {
        // && binds before ||, so a bound matches only when it is positive and equal to the
        // same-side bound of the pair. For example, (100, 0) matches (100, 500), but (0, 0)
        // matches nothing.
        return (rangeStart > 0 && rangeStart == range.first || rangeEnd > 0 && rangeEnd == range.second);
    }
}
