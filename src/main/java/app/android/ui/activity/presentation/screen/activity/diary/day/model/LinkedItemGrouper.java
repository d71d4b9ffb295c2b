/*
 * Rewrites a flat list by collapsing runs of checked editable selectable items into single group
 * rows built by the caller's function. Every other element keeps its relative order. One pass
 * keeps an open group list plus a flag. The function is called once for each closed run and once
 * more after the loop for a run still open at the end. A null argument fails fast, and an empty
 * list returns a new empty list.
 */
package app.android.ui.activity.presentation.screen.activity.diary.day.model;

import velrato.android.common.structure.presentation.adapter.ListItem;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.ItemGroup;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.SelectableItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LinkedItemGrouper {

    public final List<ListItem> groupLinkedItems(
            List<ListItem> items,
            Function1<? super List<SelectableItem>, ? extends ItemGroup<? extends SelectableItem>> createLinkedItem
    ) {
        if (items != null) {
            if (createLinkedItem != null) {
                List items2 = new ArrayList();
                List linkedGroup = new ArrayList();
                boolean collectingLinkedItems = false;
                Iterator iterator = items.iterator();
                // Checked editable items are collected until the next unchecked editable one, which closes the group.
                do {
                    if (!iterator.hasNext())
                        break;
                    Object item = iterator.next();
                    if (item instanceof SelectableItem) {
                        SelectableItem selectable = (SelectableItem) item;
                        if (selectable.isEditable()) {
                            if (selectable.isChecked()) {
                                if (!collectingLinkedItems) {
                                    // A fresh list per run keeps the list already given to
                                    // createLinkedItem from gaining later members.
                                    linkedGroup = new ArrayList();
                                    collectingLinkedItems = true;
                                }
                                linkedGroup.add(item);
                                continue;
                            }
                            if (!selectable.isChecked() && collectingLinkedItems) {
                                // The unchecked item that closes a run joins the group as its last
                                // member. For example, checked A, checked B, unchecked C, then D
                                // yields [group(A, B, C), D].
                                linkedGroup.add(item);
                                items2.add(((Function1) createLinkedItem).invoke(linkedGroup));
                                collectingLinkedItems = false;
                                continue;
                            }
                        }
                    }
                    // Items that are not editable selectables pass straight through even mid-run,
                    // so they land before the group. For example, checked A, header H, unchecked C
                    // gives [H, group(A, C)].
                    items2.add(item);
                } while (true);
                // A run with no closing unchecked item still becomes a group, holding checked
                // members only.
                if (collectingLinkedItems)
                    items2.add(((Function1) createLinkedItem).invoke(linkedGroup));
                return items2;
            } else {
                Intrinsics.checkNotNullParameter(null, "createLinkedItem");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        }
    }
}
