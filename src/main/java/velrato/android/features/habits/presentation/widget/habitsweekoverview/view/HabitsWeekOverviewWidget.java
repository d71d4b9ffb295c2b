package velrato.android.features.habits.presentation.widget.habitsweekoverview.view;

import app.platform.features.habits.presentation.widget.presenter.week.HabitsWeekOverviewPresenter;

public class HabitsWeekOverviewWidget {
    public HabitsWeekOverviewPresenter presenter;
}
