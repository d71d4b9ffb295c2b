package app.client.common.ui.adapter;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter with one row per row of a cursor. */
public abstract class CursorRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Cursor cursor;

    /** Shows the given cursor's rows; the previous cursor is closed. */
    public void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        cursor = newCursor;
        if (old != null && old != newCursor) {
            old.close();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }
}
