/*
 * Hands objects back typed as the interfaces callers ask for. Every method returns its argument
 * unchanged, so each one is a widening conversion that compiles only because the argument type is
 * assignable to the return type. Nothing is created, copied or checked, and a null argument comes
 * back as null. The class keeps no state, so the methods may be called in any order.
 */
package app.di.module;

import velrato.android.common.structure.presentation.progress.detail.view.SyveVioDialogFactory;

import app.metric.MetricChart;
import app.metric.MetricSummary;
import app.metric.dialog.SyveVioDialogFactoryImpl;
import app.fit.common.structure.presentation.string.ProgressHandler;
import app.fit.extra.coach.presentation.navigation.ActivityNavigator;
import app.fit.member.feature.ui.flow.ProgressInteractor;
import app.fit.member.feature.ui.screen.progress.ProgressCardFactory;
import app.navigation.Navigator;
import app.progress.model.ProgressModel;
import app.progress.source.ProgressMetricSource;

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

  public SyveVioDialogFactory provideSyveVioDialogFactory(SyveVioDialogFactoryImpl factory) {
    return factory;
  }

  public Navigator provideNavigator(ActivityNavigator navigator) {
    return navigator;
  }

  /**
   * The input and output types are the same, so the factory passes through as it is.
   */
  public ProgressCardFactory provideProgressCardFactory(ProgressCardFactory factory) {
    return factory;
  }

  public ProgressHandler provideProgressHandler(ProgressInteractor interactor) {
    return interactor;
  }
}
