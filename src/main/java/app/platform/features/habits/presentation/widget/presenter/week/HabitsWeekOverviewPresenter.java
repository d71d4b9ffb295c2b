/*
 * onViewCreated must come first: it stores the view, checks the club flag and only then subscribes
 * to this week's habit weeks, choosing hide or show from the list it receives. onViewDestroyed
 * clears the shared subscription set, which ends any load still running. onWidgetClicked only uses
 * the navigator.
 */
package app.platform.features.habits.presentation.widget.presenter.week;

import java.util.List;

import app.data.common.time.Timestamp;
import app.habits.HabitInteractor;
import app.habits.HabitWeekInteractor;
import app.habits.model.habit.HabitWeek;
import club.solbevex.ClubFeatureFlags;
import habits.navigation.HabitNavigator;
import rx.subscriptions.CompositeSubscription;
import sync.elralor.download.AppComponentHolder;

/**
 * The habits week widget: this week's progress of each enabled habit; hidden while the club has
 * habits off or no habit is enabled; a tap opens the habits overview.
 */
public class HabitsWeekOverviewPresenter {
    public ClubFeatureFlags clubFeatureFlags;
    public HabitInteractor interactor;
    public HabitNavigator navigator;
    public HabitWeekInteractor habitWeekInteractor;
    public View view;
    /**
     * Collects each subscription so onViewDestroyed can end them together; clear leaves the set
     * usable, so a later onViewCreated can add to it again.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public void onViewCreated(View view) {
        this.view = view;
        // With the flag off, nothing is subscribed, so no habit data is loaded at all.
        if (!clubFeatureFlags.isHabitsEnabled()) {
            view.hideWidget();
            return;
        }
        subscriptions.add(AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(
                habitWeekInteractor.getHabitWeeks(Timestamp.now())), (List<HabitWeek> weeks) -> {
                    if (weeks.isEmpty()) {
                        view.hideWidget();
                    } else {
                        view.showHabitWeeks(weeks);
                    }
                }));
    }

    public void onWidgetClicked() {
        navigator.openHabitsOverview();
    }

    public void onViewDestroyed() {
        subscriptions.clear();
    }

    public interface View {
        void showHabitWeeks(List<HabitWeek> habitWeeks);

        void hideWidget();
    }
}
