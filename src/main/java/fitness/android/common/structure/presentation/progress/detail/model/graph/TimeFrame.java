package fitness.android.common.structure.presentation.progress.detail.model.graph;

import app.data.common.time.Timestamp;

/**
 * A period a progress graph shows: from {@link #start} to {@link #end}, both included.
 */
public class TimeFrame {

    public final String title;
    public final Timestamp start;
    public final Timestamp end;

    public TimeFrame(String title, Timestamp start, Timestamp end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }
}
