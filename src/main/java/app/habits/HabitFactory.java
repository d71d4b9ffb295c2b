/*
 * Builds new Habit objects for the current user: createHabit fills in the user id, the type's
 * technical value and one shared now timestamp, and createDefaultHabit supplies preset goals and
 * days per type through the mask helper.
 */
package app.habits;

import app.habits.model.habit.Habit;
import app.habits.model.habit.HabitType;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.UserDetails;
import app.util.CollectionUtils;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class HabitFactory {

    public UserDetails userDetails;

    // Bits 8 and 16 of the mask default the completion timestamps to the epoch
    public static Habit createHabit$default(HabitFactory habitFactory, HabitType habitType, float f, Set habitDays, Timestamp timestamp, Timestamp timestamp2, int i) {
        // Example: mask 24 sets both bits, so the null timestamps passed by createDefaultHabit
        // become the epoch and the first completion check against today passes.
        if ((i & 8) != 0) {
            timestamp = Timestamp.fromMillis(0L);
        }
        if ((i & 16) != 0) {
            timestamp2 = Timestamp.fromMillis(0L);
        }
        return habitFactory.createHabit(habitType, f, habitDays, timestamp, timestamp2);
    }

    /**
     * userDetails must be set before this runs; the same now value fills both trailing timestamp
     * arguments.
     */
    public final Habit createHabit(HabitType type, float goalQuantity, Set<? extends Habit.HabitDay> preferredDays, Timestamp lastDayCompleted, Timestamp lastWeekCompleted) {
        Timestamp now = Timestamp.now();
        long userId = userDetails.getUserId();
        String technicalValue = type.getTechnicalValue();
        return new Habit(null, null, userId, technicalValue, false, goalQuantity, preferredDays, lastDayCompleted, lastWeekCompleted, now, now, true);
    }

    /**
     * Presets: STEPS 10000 every day, CARDIO 20 on Monday, Wednesday and Saturday, STRENGTH 8 on
     * Tuesday and Thursday; any other type throws NoWhenBranchMatchedException.
     */
    public final Habit createDefaultHabit(HabitType type) {
        Habit habitHabit;
        switch (type) {
            case STEPS:
                habitHabit = createHabit$default(this, HabitType.STEPS, 10000.0f, Habit.HabitDay.Companion.allDays(), null, null, 24);
                break;
            case CARDIO:
                habitHabit = createHabit$default(this, HabitType.CARDIO, 20.0f, CollectionUtils.setOf(new Habit.HabitDay[]{Habit.HabitDay.MONDAY, Habit.HabitDay.WEDNESDAY, Habit.HabitDay.SATURDAY}), null, null, 24);
                break;
            case STRENGTH:
                habitHabit = createHabit$default(this, HabitType.STRENGTH, 8.0f, CollectionUtils.setOf(new Habit.HabitDay[]{Habit.HabitDay.TUESDAY, Habit.HabitDay.THURSDAY}), null, null, 24);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return habitHabit;
    }
}
