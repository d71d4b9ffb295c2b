package app.activity.diary.list;

import java.util.List;

import app.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryItem;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.ItemGroup;
import velrato.android.common.structure.presentation.adapter.ListItem;

/** Activities of the diary day linked into one superset row; identified by its first activity. */
public class LinkedDiaryItems extends ItemGroup<ActivityDiaryItem> implements ListItem {

    public LinkedDiaryItems(List<? extends ActivityDiaryItem> items) {
        super(items);
    }

    @Override
    public int getViewType() {
        return ViewTypeRegistry.LINKED_ACTIVITIES;
    }

    @Override
    public long getId() {
        return items.get(0).getId();
    }
}
