package app.metric;

/** A view of the app navigator that the metric screens are given. */
public interface MetricModel {
}
