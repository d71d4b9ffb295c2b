/*
 * A view graph that fills in the dependencies of the habits week overview widget through its one
 * inject method.
 */
package app.component;

import app.core.ui.common.injection.presenter.ViewPresenter;
import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget;

/** The graph of the habits week widget. */
public interface HabitsWidgetComponent extends ViewPresenter {

    void injectHabitsWeekOverviewWidget(HabitsWeekOverviewWidget habitsWeekOverviewWidget);
}
