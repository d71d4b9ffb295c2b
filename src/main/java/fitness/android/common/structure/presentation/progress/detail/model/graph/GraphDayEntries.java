/*
 * Holds graph points as day and value pairs in the order added; nothing here sorts them or merges
 * points of the same day.
 */
package fitness.android.common.structure.presentation.progress.detail.model.graph;

import app.data.common.time.Timestamp;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of a progress graph: one value per day, oldest day first.
 */
public class GraphDayEntries {
    public final List<Entry> entries = new ArrayList<>();

    public void add(Timestamp day, float value) {
        entries.add(new Entry(day, value));
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /**
     * An immutable point pairing a day with one value.
     */
    public static final class Entry {
        public final Timestamp day;
        public final float value;

        public Entry(Timestamp day, float value) {
            this.day = day;
            this.value = value;
        }
    }
}
