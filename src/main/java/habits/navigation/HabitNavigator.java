/*
 * Opens the habit overview, settings and settings-detail screens from the held activity; each open
 * method builds that screen's intent and passes it to startActivityWithTransition with a
 * push-in-from-right animation.
 */
package habits.navigation;

import android.app.Activity;
import android.content.Intent;

import common.presentation.navigation.ScreenTransition;
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;
import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsActivity;
import app.habits.model.habit.Habit;

import kotlin.jvm.internal.Intrinsics;

public final class HabitNavigator {
    /** The club's feature switches (set by the widget graph). */
    public Object clubFeatures;

    /**
     * Must be set before any open call, since every intent is built from and started on this
     * activity.
     */
    public Activity activity;

    public final void openHabitsOverview() {
        Intent intent = HabitsOverviewActivity.Companion.createIntent(activity);
        startActivityWithTransition(intent, ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    public final void openHabitSettings() {
        Intent intent = HabitSettingsActivity.Companion.createIntent(activity);
        startActivityWithTransition(intent, ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    public final void openHabitSettingsDetail(Habit habit) {
        // A null habit fails fast through the Kotlin null-check helper, so no detail intent is
        // built.
        if (habit == null) {
            Intrinsics.checkNotNullParameter(habit, "habit");
            throw null;
        }

        Intent intent = HabitSettingsDetailActivity.Companion.createIntent(activity, habit);
        startActivityWithTransition(intent, ScreenTransition.PUSH_IN_FROM_RIGHT);
    }

    public final void startActivityWithTransition(Intent intent, ScreenTransition transition) {
        activity.startActivity(intent);
        // With a null transition the activity starts without an override, so whatever animation
        // the platform would use stays in place.
        if (transition != null) {
            activity.overridePendingTransition(transition.getEnterAnim(), transition.getExitAnim());
        }
    }

}
