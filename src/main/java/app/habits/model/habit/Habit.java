package app.habits.model.habit;

import app.data.common.time.Timestamp;

import java.util.EnumSet;
import java.util.Set;

/**
 * A user's habit: its type and daily goal, the days it is planned for, when its day and week goals
 * were last reported reached, and whether it is on and still to be sent to the server.
 */
public final class Habit {

    /** Days of the week, Monday first. */
    public enum HabitDay {
        MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

        public static final Companion Companion = new Companion();

        /** This day's number as {@link Timestamp#getDayOfWeek()} gives it (Sunday 1 to Saturday 7). */
        public final int getDayIndex() {
            return ordinal() == 6 ? 1 : ordinal() + 2;
        }

        public static final class Companion {
            private Companion() {
            }

            public final Set<HabitDay> allDays() {
                return EnumSet.allOf(HabitDay.class);
            }
        }
    }

    public Long localId;
    public String remoteId;
    public long userId;
    public String type;
    public boolean enabled;
    public float dailyGoal;
    public Set<? extends HabitDay> preferredDays;
    public Timestamp lastDayCompleted;
    public Timestamp lastWeekCompleted;
    public Timestamp created;
    public Timestamp modified;
    public boolean dirty;

    public Habit(Long localId, String remoteId, long userId, String type, boolean dirty, float dailyGoal,
                 Set<? extends HabitDay> preferredDays, Timestamp lastDayCompleted, Timestamp lastWeekCompleted,
                 Timestamp created, Timestamp modified, boolean enabled) {
        this.localId = localId;
        this.remoteId = remoteId;
        this.userId = userId;
        this.type = type;
        this.enabled = enabled;
        this.dailyGoal = dailyGoal;
        this.preferredDays = preferredDays;
        this.lastDayCompleted = lastDayCompleted;
        this.lastWeekCompleted = lastWeekCompleted;
        this.created = created;
        this.modified = modified;
        this.dirty = dirty;
    }

    public final HabitType getType() {
        return HabitType.fromTechnicalValue(type);
    }

    /** The daily goal as a whole number with the locale's grouping, e.g. "10,000". */
    public final String getDailyGoalFormatted() {
        return java.text.NumberFormat.getIntegerInstance().format((long) dailyGoal);
    }
}
