package app.data.loader;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.AsyncTaskLoader;

public abstract class BaseCursorLoader extends AsyncTaskLoader<Cursor> {

    /**
     * Last loaded cursor, owned here: closed when replaced, cancelled or reset.
     */
    public Cursor cursor;

    public BaseCursorLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(Cursor data) {
        if (isReset()) {
            // A result came in while the loader is reset
            if (data != null) {
                data.close();
            }
            return;
        }
        // Swap first so the old cursor is closed only after the new one is handed on.
        Cursor oldCursor = cursor;
        cursor = data;

        if (isStarted()) {
            super.deliverResult(data);
        }

        // Skip the close on redelivery of the same cursor, as onStartLoading does with the cached
        // one.
        if (oldCursor != null && oldCursor != data && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }

    @Override
    public void onStartLoading() {
        if (cursor != null) {
            // Deliver any previously loaded data immediately.
            deliverResult(cursor);
        }

        if (takeContentChanged() || cursor == null) {
            // The content changed or nothing is loaded yet, so force a new load.
            forceLoad();
        }
    }

    @Override
    public void onStopLoading() {
        // Attempt to cancel the current async load task if possible.
        cancelLoad();
    }

    @Override
    public void onCanceled(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    @Override
    public void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        // Null makes the next onStartLoading force a fresh load.
        cursor = null;
    }
}
