package app.component;

import app.core.base.shared.injection.component.ViewGraph;
import app.di.component.AppGraph;
import app.di.module.MetricDialogMapper;
import app.di.module.NetworkModule;

/**
 * The graph of one view or dialog: the view's module and the app graph it reads from.
 */
public final class DialogComponentImpl implements DialogComponent, ViewGraph {
    public final NetworkModule networkModule;
    public final MetricDialogMapper metricDialogMapper;
    public final AppGraph appGraph;

    public DialogComponentImpl(NetworkModule networkModule, MetricDialogMapper metricDialogMapper, AppGraph appGraph, Object builder) {
        this.networkModule = networkModule;
        this.metricDialogMapper = metricDialogMapper;
        this.appGraph = appGraph;
    }
}
