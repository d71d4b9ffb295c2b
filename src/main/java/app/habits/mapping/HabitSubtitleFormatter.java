/*
 * Builds the settings subtitle shown for a habit by looking up a localized string resource chosen
 * by habit type. The string is then filled with the habit's goal values. Steps habits show the
 * formatted daily goal, while cardio and strength habits show the count of preferred days and the
 * daily goal.
 */
package app.habits.mapping;

import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.virtuagym.pro.exerk.R;
import app.habits.HabitInteractor;
import app.habits.model.habit.Habit;
import app.habits.model.habit.HabitType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * The descriptive text for a Habit is composed depending on the type and simple config attributes.
 */
public final class HabitSubtitleFormatter {

    public HabitInteractor habitConfig;

    /**
     * This must be assigned before formatSubtitle runs; if it is still null, the branch taken
     * raises UninitializedPropertyAccessException.
     */
    public ResourceRetriever resourceRetriever;

    public final String formatSubtitle(HabitType habitType, Habit habit) {
        String subtitle;
        // A null habitType throws NullPointerException from the switch; an enum value with no case
        // reaches NoWhenBranchMatchedException below.
        switch (habitType) {
            case STEPS:
                ResourceRetriever resourceRetriever = this.resourceRetriever;
                if (resourceRetriever == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                    throw null;
                }
                // getString here receives the already formatted goal text rather than a raw
                // number.
                subtitle = ((ResourceRetrieverImpl) resourceRetriever).getString(R.string.habit_steps_settings_subtitle,
                    habit.getDailyGoalFormatted());
                Intrinsics.checkNotNullExpressionValue(subtitle, "resourceRetriever.getStr…habit.dailyGoalFormatted)");
                return subtitle;

            case CARDIO:
                resourceRetriever = this.resourceRetriever;
                if (resourceRetriever == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                    throw null;
                }
                subtitle = ((ResourceRetrieverImpl) resourceRetriever).getFormattedString(R.string.habit_cardio_settings_subtitle,
                    habit.preferredDays.size(), (int) habit.dailyGoal);
                Intrinsics.checkNotNullExpressionValue(subtitle, "resourceRetriever.getStr… habit.dailyGoal.toInt())");
                return subtitle;

            case STRENGTH:
                resourceRetriever = this.resourceRetriever;
                if (resourceRetriever == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                    throw null;
                }
                subtitle = ((ResourceRetrieverImpl) resourceRetriever).getFormattedString(R.string.habit_strength_settings_subtitle,
                    habit.preferredDays.size(), (int) habit.dailyGoal);
                Intrinsics.checkNotNullExpressionValue(subtitle, "resourceRetriever.getStr… habit.dailyGoal.toInt())");
                return subtitle;
        }
        throw new NoWhenBranchMatchedException();
    }
}
