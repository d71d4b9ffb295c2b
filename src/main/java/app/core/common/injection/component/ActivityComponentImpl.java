package app.core.common.injection.component;

import app.android.common.core.injection.module.activity.ActivityModule;
import app.component.ActivityPresenter;
import app.di.component.AppGraph;
import app.di.module.MetricMapper;

/** The graph of one activity: its module, the metric module and the app graph it reads from. */
public class ActivityComponentImpl implements ActivityPresenter {
    public final ActivityModule activityModule;
    public final MetricMapper metricMapper;
    public final AppGraph appGraph;

    public ActivityComponentImpl(ActivityModule activityModule, MetricMapper metricMapper, AppGraph appGraph, Object builder) {
        this.activityModule = activityModule;
        this.metricMapper = metricMapper;
        this.appGraph = appGraph;
    }
}
