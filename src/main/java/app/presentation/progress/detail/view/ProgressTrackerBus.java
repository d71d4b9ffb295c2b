package app.presentation.progress.detail.view;

import app.android.common.structure.data.Bus;

/**
 * Events of the progress tracker detail screen: its time frame changed.
 */
public class ProgressTrackerBus extends Bus {
    public static final String TIME_FRAME_CHANGED = "progress.time_frame_changed";
    private static final ProgressTrackerBus INSTANCE = new ProgressTrackerBus();

    public static ProgressTrackerBus getInstance() {
        return INSTANCE;
    }
}
