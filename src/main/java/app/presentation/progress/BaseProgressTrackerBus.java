package app.presentation.progress;

import app.android.common.structure.data.Bus;

/**
 * Events shared by the progress screens: a body metric value was added, changed or deleted.
 */
public class BaseProgressTrackerBus extends Bus {
    public static final String METRIC_CHANGED = "progress.metric_changed";
    private static final BaseProgressTrackerBus INSTANCE = new BaseProgressTrackerBus();

    public static BaseProgressTrackerBus getInstance() {
        return INSTANCE;
    }
}
