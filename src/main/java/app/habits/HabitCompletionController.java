/*
 * Checks habit weeks for newly reached weekly or daily goals and records each one by moving the
 * habit's completion timestamp forward. Each recorded completion also logs an analytics event; at
 * the end the changed habits are saved and one dialog lists all completions. Per habit, a recorded
 * week completion skips the daily check. The timestamps act as guards, so a repeated call in the
 * same day or week records nothing new. The public fields must be assigned before
 * notifyHabitsCompleted runs.
 */
package app.habits;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsAction;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParametersBuilder;
import app.completion.dialog.HabitCompletedDialog;
import app.completion.dialog.HabitCompletedType;
import app.habits.db.habit.HabitDataMapper;
import app.habits.model.habit.Habit;
import app.habits.model.habit.HabitDayProgress;
import app.habits.model.habit.HabitType;
import app.habits.model.habit.HabitWeek;
import app.data.common.time.Timestamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import sync.elralor.download.AppComponentHolder;

public final class HabitCompletionController {

    /**
     * Persists the habits whose completion timestamps changed.
     */
    public HabitDataMapper habitDataMapper;
    /**
     * Supplies the fragment manager for the dialog and the string resources used for analytics
     * names.
     */
    public FragmentActivity activity;
    public AnalyticsTracker analyticsInteractor;

    /**
     * Keeps the save subscriptions started below; unsubscribing it unsubscribes all of them
     * together.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();


    /**
     * habits and completedTypes grow in step, one entry per recorded completion, and at most one
     * per habit week because the weekly branch continues past the daily check.
     */
    public final void notifyHabitsCompleted(List<HabitWeek> habitWeekList) {
        List<Habit> habits = new ArrayList<>();
        ArrayList<HabitCompletedType> completedTypes = new ArrayList<>();

        for (HabitWeek habitWeek : habitWeekList) {
            HabitType habitType = habitWeek.habit.getType();

            if (habitWeek.isCompleted()) {
                // Weekly goal reached and not yet recorded for the current week
                Timestamp lastWeekCompleted = habitWeek.habit.lastWeekCompleted;
                Timestamp current = Timestamp.now();
                // Example: once recorded, lastWeekCompleted is the week's end, whose start of day
                // is not before any day of that week, so the week fires once; on the next week's
                // first day it is before today again. An epoch default always passes.
                if (lastWeekCompleted.getStartOfDay().isBefore(current.getStartOfDay())) {

                    HabitCompletedType completedType;
                    switch (habitType) {
                        case STEPS:
                            completedType = HabitCompletedType.STEPS_WEEK;
                            break;
                        case CARDIO:
                            completedType = HabitCompletedType.CARDIO_WEEK;
                            break;
                        case STRENGTH:
                            completedType = HabitCompletedType.STRENGTH_WEEK;
                            break;
                        default:
                            // Any type outside the three handled ones aborts the call before
                            // anything is saved or shown.
                            throw new NoWhenBranchMatchedException();
                    }
                    completedTypes.add(completedType);

                    Habit habit = habitWeek.habit;
                    Timestamp now = Timestamp.now();
                    Timestamp endOfWeek = now.getEndOfWeek();
                    // Moving the mark to the week's end stops later calls with this habit object
                    // reporting the same week; the update below persists it.
                    habit.lastWeekCompleted = endOfWeek;
                    habits.add(habitWeek.habit);
                    trackGoalAchieved(habitType);

                    continue;
                }
            }

            // Reached when the week is not completed or was already recorded; the same guard
            // applies per day, with the end of today blocking repeats until tomorrow.
            Timestamp lastDayCompleted = habitWeek.habit.lastDayCompleted;
            Timestamp current = Timestamp.now();
            if (lastDayCompleted.getStartOfDay().isBefore(current.getStartOfDay())) {
                Iterator<HabitDayProgress> iterator = habitWeek.days.iterator();

                // First day of the week that is today and has its goal reached
                HabitDayProgress completedDay = null;
                // Only an entry dated today with its goal reached counts; earlier reached days are
                // ignored, and the first match ends the search.
                while (iterator.hasNext()) {
                    HabitDayProgress it = iterator.next();
                    boolean isCompletedToday = false;
                    if (it.date.isToday() && it.isGoalReached()) {
                        isCompletedToday = true;
                    }
                    if (isCompletedToday) {
                        completedDay = it;
                        break;
                    }
                }

                if (completedDay != null) {
                    HabitCompletedType completedType;
                    switch (habitType) {
                        case STEPS:
                            completedType = HabitCompletedType.STEPS_DAY;
                            break;
                        case CARDIO:
                            completedType = HabitCompletedType.CARDIO_DAY;
                            break;
                        case STRENGTH:
                            completedType = HabitCompletedType.STRENGTH_DAY;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    completedTypes.add(completedType);

                    Habit habit = habitWeek.habit;
                    Timestamp now = Timestamp.now();
                    Timestamp endOfDay = now.getEndOfDay();
                    // Setting the mark to the end of today is what keeps a second call today from
                    // reporting this habit again.
                    habit.lastDayCompleted = endOfDay;
                    habits.add(habitWeek.habit);

                    trackGoalAchieved(habitType);
                }
            }
        }
        // Nothing is saved or shown when no completion was recorded.
        if (!completedTypes.isEmpty()) {

            // Nothing here waits on the save's result before the dialog is shown.
            Subscription subscription = AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(habitDataMapper.update(habits)));
            subscriptions.add(subscription);

            // One dialog carries every completion type in recording order and uses the shared
            // cancel listener.
            DialogFragment fragment = new HabitCompletedDialog(DialogCancelListener.INSTANCE, completedTypes);
            FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragment.show(beginTransaction, "habit_completed");
        }
    }

    /**
     * CONTENT_NAME is the type's localized name read through activity and CONTENT_ID its technical
     * value, so activity and analyticsInteractor must both be set.
     */
    public final void trackGoalAchieved(HabitType habitType) {

        EventParametersBuilder eventParametersBuilder = new EventParametersBuilder();

        AnalyticsParameter analyticsParameter = AnalyticsParameter.CONTENT_NAME;
        String string = activity.getString(habitType.getNameResId());
        eventParametersBuilder.addParameter(analyticsParameter, string);

        eventParametersBuilder.addParameter(AnalyticsParameter.CONTENT_ID, habitType.getTechnicalValue());
        AnalyticsTracker analyticsTracker = this.analyticsInteractor;
        analyticsTracker.trackAction(AnalyticsAction.ACTION_HABIT_GOAL_ACHIEVED, eventParametersBuilder);
    }
}
