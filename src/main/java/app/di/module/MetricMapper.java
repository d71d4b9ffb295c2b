package app.di.module;

import app.metric.MetricDetail;
import app.metric.MetricModel;
import app.navigation.Navigator;

/**
 * Each method returns the same Navigator, only typed as the requested interface.
 */
public class MetricMapper {

  public MetricModel toMetricModel(Navigator navigator) {
    return navigator;
  }

  public MetricDetail toMetricDetail(Navigator navigator) {
    return navigator;
  }
}
