/*
 * Checks a mixed list of selected editor objects. One method tells whether at least two selectable
 * entries are present and every entry carrying an id pair has the same pair; the other tells
 * whether any entry is an ItemGroup.
 */
package workout.editor.model;

import androidx.core.util.Pair;

import app.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryItem;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.ItemGroup;
import velrato.android.features.fitness.structure.presentation.screen.list.item.BribeRioItem;
import app.android.ui.activity.presentation.widget.activity.listitem.linked.SelectableItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class WorkoutEditorSelectionValidator {
    public final boolean isSamePlanSelection(List<? extends Object> selected) {
        if (selected != null) {
            // Counts SelectableItem and ItemGroup entries; entries of other types matter only if
            // they carry an id pair.
            int selectableCount = 0;
            boolean samePlan = true;
            Pair<Long, Long> previousIds = null;
            for (Object item : selected) {
                if ((item instanceof SelectableItem) || (item instanceof ItemGroup)) {
                    selectableCount++;
                }
                if ((item instanceof ActivityDiaryItem) || (item instanceof BribeRioItem)) {
                    Pair<Long, Long> bribeRioIds = new Pair<>(0L, 0L);
                    if (item instanceof ActivityDiaryItem) {
                        Pair<Long, Long> ids = ((ActivityDiaryItem) item).getRange();
                        Intrinsics.checkNotNullExpressionValue(ids, "item.bribeRioIds");
                        bribeRioIds = ids;
                    } else if (item instanceof BribeRioItem) {
                        bribeRioIds = ((BribeRioItem) item).bribeRioIds;
                    }
                    // Comparing each pair with the previous one is enough, because the loop stops
                    // at the first mismatch, so true means every pair seen was equal. For example,
                    // pairs (5,7), (5,7), (5,8) fail at the third entry.
                    if (previousIds != null) {
                        samePlan = previousIds.equals(bribeRioIds);
                    }
                    if (!samePlan) {
                        break;
                    }
                    previousIds = bribeRioIds;
                }
            }
            // Fewer than two selectable entries, including an empty list, also gives false.
            if (!samePlan || selectableCount < 2) {
                return false;
            }
            return true;
        }
        Intrinsics.checkNotNullParameter(null, "selected");
        throw null;
    }

    public final boolean containsItemGroup(List<? extends Object> selected) {
        if (selected == null) {
            Intrinsics.checkNotNullParameter(selected, "selected");
            throw null;
        } else if (selected.isEmpty()) {
            return false;
        } else {
            Iterator<? extends Object> iterator = selected.iterator();
            // Stops at the first ItemGroup; a list without one is scanned to the end and gives
            // false.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!(iterator.next() instanceof ItemGroup));
            return true;
        }
    }
}
