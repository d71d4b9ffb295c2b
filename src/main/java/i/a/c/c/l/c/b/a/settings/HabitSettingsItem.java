/*
 * Immutable value holding what the habit settings screen shows for one habit: description and
 * advice resources, allowed daily-goal range, goal increment, unit resource and an enabled flag.
 */
package i.a.c.c.l.c.b.a.settings;

import app.android.common.ui.increment.Increment;

import app.habits.model.habit.Habit;

import kotlin.jvm.internal.Intrinsics;

public final class HabitSettingsItem {
    public final int adviceRes;
    public final boolean enabled;
    public final Habit habit;
    public final int descriptionRes;
    public final float minGoal;
    public final float maxGoal;
    public final Increment dailyGoalIncrement;
    public final int unitRes;

    /**
     * Throws on a null habit or increment before any field is set; minGoal and maxGoal are stored
     * as given, with no check that min is at most max.
     */
    public HabitSettingsItem(Habit habit, int descriptionRes, int adviceRes, float minGoal, float maxGoal, Increment increment, int unitRes, boolean enabled) {
        if (habit == null) {
            Intrinsics.checkNotNullParameter(habit, "habit");
            throw null;
        }
        if (increment == null) {
            Intrinsics.checkNotNullParameter(increment, "dailyGoalIncrement");
            throw null;
        }
        this.habit = habit;
        this.descriptionRes = descriptionRes;
        this.adviceRes = adviceRes;
        this.minGoal = minGoal;
        this.maxGoal = maxGoal;
        this.dailyGoalIncrement = increment;
        this.unitRes = unitRes;
        this.enabled = enabled;
    }

    // Default-arguments constructor: bit 0x80 of the mask makes enabled default to true
    public HabitSettingsItem(Habit habit, int descriptionRes, int adviceRes, float minGoal, float maxGoal, Increment increment, int unitRes, boolean enabled, int defaultsMask) {
        // For example, a mask of 128 with enabled false yields an enabled item, while a mask of 0
        // keeps the passed flag.
        this(habit, descriptionRes, adviceRes, minGoal, maxGoal, increment, unitRes, (defaultsMask & 128) != 0 ? true : enabled);
    }
}
