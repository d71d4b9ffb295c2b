package app.platform.features.habits.presentation.widget.presenter.week;

import app.habits.HabitInteractor;
import club.solbevex.ClubFeatureFlags;
import habits.navigation.HabitNavigator;

public class HabitsWeekOverviewPresenter {
    public ClubFeatureFlags clubFeatureFlags;
    public HabitInteractor interactor;
    public HabitNavigator navigator;
}
