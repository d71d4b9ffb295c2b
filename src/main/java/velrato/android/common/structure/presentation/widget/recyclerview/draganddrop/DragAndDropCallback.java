package velrato.android.common.structure.presentation.widget.recyclerview.draganddrop;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets rows of a vertical list be dragged up and down once a drag was started (no long-press
 * start, no swipe). Each step of the drag and the drop are passed to the listener.
 */
public class DragAndDropCallback extends ItemTouchHelper.Callback {

    public interface DragAndDropListener {
        /** The dragged row moved one place; the listener moves its item the same way. */
        boolean onItemMoved(int fromPosition, int toPosition);

        /** The row was let go, at its last position. */
        void onItemDropped(int position);
    }

    public final DragAndDropListener listener;

    public DragAndDropCallback(DragAndDropListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        return listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        listener.onItemDropped(viewHolder.getAdapterPosition());
    }
}
