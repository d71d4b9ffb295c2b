package velrato.android.common.structure.data.db.operation;

import java.util.List;

/**
 * Writes each item of a list in one transaction; the result is the sum of what
 * {@link #write(Object)} returns per item.
 */
public abstract class ListWriter<T> extends SingleWriter {

    public final List<T> list;

    public ListWriter(List<T> list) {
        this.list = list;
    }

    public abstract int write(T item);

    @Override
    public int write() {
        int written = 0;
        for (T item : list) {
            written += write(item);
        }
        return written;
    }
}
