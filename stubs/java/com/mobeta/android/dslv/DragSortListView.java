// Stand-in for DragSortListView (com.mobeta.android.dslv.DragSortListView): a ListView whose items can be moved and removed by calls (no touch dragging); moves and removals go to the listeners, and an adapter that is a DragSortListener is registered as one.
package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    public interface DragSortListener extends DropListener, RemoveListener {
    }

    private DropListener dropListener;
    private RemoveListener removeListener;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof DragSortListener) {
            dropListener = (DropListener) adapter;
            removeListener = (RemoveListener) adapter;
        }
        super.setAdapter(adapter);
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        removeListener = listener;
    }

    /** Moves the item at position from to position to (list positions, headers not counted). */
    public void moveItem(int from, int to) {
        if (dropListener != null && from != to) {
            dropListener.drop(from, to);
        }
    }

    public void removeItem(int which) {
        if (removeListener != null) {
            removeListener.remove(which);
        }
    }
}
