/*
 * A custom view that shows the week's habits as text rows and is driven by
 * HabitsWeekOverviewPresenter. On its first attach it injects itself through the app's habits
 * widget component and gives the navigator the hosting activity. Every attach then calls
 * onViewCreated and every detach onViewDestroyed, tying the presenter to the view's time in the
 * window. The presenter answers with showHabitWeeks or hideWidget.
 */
package velrato.android.features.habits.presentation.widget.habitsweekoverview.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.bluetooth.DependencyInjector;
import app.component.HabitsWidgetComponent;
import app.habits.model.habit.HabitDayProgress;
import app.habits.model.habit.HabitWeek;
import app.platform.features.habits.presentation.widget.presenter.week.HabitsWeekOverviewPresenter;

/** This week's habits on a card: a row per enabled habit with a mark per day; a tap opens the habits overview. */
public class HabitsWeekOverviewWidget extends LinearLayout implements HabitsWeekOverviewPresenter.View {
    public HabitsWeekOverviewPresenter presenter;

    public HabitsWeekOverviewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The lambda reads presenter only at click time, since the presenter is injected on
        // attach, not here.
        setOnClickListener(v -> presenter.onWidgetClicked());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Injection happens only once, so a view detached and attached again keeps its presenter.
        if (presenter == null) {
            ((HabitsWidgetComponent) DependencyInjector.Companion.getAppComponentAccessor().getViewCompanion(this))
                    .injectHabitsWeekOverviewWidget(this);
            // The cast requires the view's context to be an Activity.
            presenter.navigator.activity = (Activity) getContext();
        }
        presenter.onViewCreated(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.onViewDestroyed();
        super.onDetachedFromWindow();
    }

    /** The habit's name and its days: done, planned, not planned. */
    @Override
    public void showHabitWeeks(List<HabitWeek> habitWeeks) {
        // Showing data makes the card visible again after an earlier hideWidget.
        setVisibility(VISIBLE);
        removeAllViews();
        for (HabitWeek week : habitWeeks) {
            StringBuilder days = new StringBuilder();
            for (HabitDayProgress day : week.days) {
                // These are the same three marks as on the overview screen: reached, planned and
                // not planned, with reached checked first.
                days.append(day.isGoalReached() ? '\u25CF' : day.amountPlanned > 0 ? '\u25CB' : '\u00B7').append(' ');
            }
            TextView row = new TextView(getContext());
            row.setText(getContext().getString(week.getType().nameResId) + "  " + days.toString().trim());
            addView(row);
        }
    }

    @Override
    public void hideWidget() {
        setVisibility(GONE);
    }
}
