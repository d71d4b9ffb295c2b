/*
 * A list view that stacks its rows in one column and lets them be reordered by dragging. Calling
 * setDragAndDropListener creates the touch helper, and startDragging does nothing until it has
 * run.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.structure.presentation.widget.recyclerview.draganddrop.DragAndDropCallback;
import velrato.android.ui.activity.presentation.widget.activity.adapter.ListItemAdapter;

public class ActivityListItemRecyclerView extends RecyclerView {
    /**
     * Replaced by each setDragAndDropListener call; it stays null until the first call.
     */
    public ItemTouchHelper touchHelper;

    public ActivityListItemRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public ActivityListItemRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void startDragging(ViewHolder viewHolder) {
        if (touchHelper != null) {
            touchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Overloads rather than overrides the base method, so the base setAdapter still accepts any
     * adapter type.
     */
    public void setAdapter(ListItemAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setDragAndDropListener(DragAndDropCallback.DragAndDropListener dragAndDropListener) {
        DragAndDropCallback touchCallback = new DragAndDropCallback(dragAndDropListener);
        // Detaches the previous helper first, so its callback stops handling gestures on this list
        // before the new helper is attached.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(this);
    }
}
