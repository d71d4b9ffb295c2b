package app.di.module;

import velrato.android.common.structure.presentation.progress.detail.view.SyveVioDialogFactory;

import app.metric.MetricChart;
import app.metric.MetricSummary;
import app.metric.dialog.SyveVioDialogFactoryImpl;
import app.navigation.Navigator;
import app.progress.model.ProgressModel;
import app.progress.source.ProgressMetricSource;

/**
 * Every method returns its argument as the same reference, viewed through the target type. Nothing
 * is created, wrapped or copied here.
 */
public class MetricDialogMapper {

  public SyveVioDialogFactory toDialogFactory(SyveVioDialogFactoryImpl factory) {
    return factory;
  }

  public MetricSummary toMetricSummary(Navigator navigator) {
    return navigator;
  }

  public ProgressModel toProgressModel(ProgressMetricSource source) {
    return source;
  }

  public MetricChart toMetricChart(Navigator navigator) {
    return navigator;
  }
}
