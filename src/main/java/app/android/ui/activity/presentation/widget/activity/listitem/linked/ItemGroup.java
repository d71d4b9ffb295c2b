package app.android.ui.activity.presentation.widget.activity.listitem.linked;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row made of several selectable items that are shown and moved together (linked
 * activities, supersets).
 */
public abstract class ItemGroup<Item> {
    public final List<Item> items;

    public ItemGroup(List<? extends Item> items) {
        this.items = new ArrayList<>(items);
    }
}
