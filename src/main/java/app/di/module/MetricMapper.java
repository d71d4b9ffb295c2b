/*
 * Returns a given Navigator unchanged, typed as MetricModel or MetricDetail, so one object fills
 * both roles; neither method reads the two public fields.
 */
package app.di.module;

import app.metric.MetricDetail;
import app.metric.MetricModel;
import app.navigation.Navigator;
import app.platform.common.structure.domain.time.ValueFormatter;
import app.resources.ResourceRetriever;

public class MetricMapper {
  public ValueFormatter valueFormatter;
  public ResourceRetriever resourceRetriever;

  public MetricModel toMetricModel(Navigator navigator) {
    return navigator;
  }

  public MetricDetail toMetricDetail(Navigator navigator) {
    return navigator;
  }
}
