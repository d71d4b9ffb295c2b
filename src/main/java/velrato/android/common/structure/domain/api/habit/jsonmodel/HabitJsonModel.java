/*
 * Holds one habit as an immutable value: the constructor assigns all nine final fields and each
 * getter returns one of them unchanged. preferred_days is kept as a single string, and daily_goal
 * as a float, so a goal such as 2.5 fits.
 */
package velrato.android.common.structure.domain.api.habit.jsonmodel;

/**
 * A habit of a user: type, preferred days, daily goal, switches and timestamps (seconds).
 */
public final class HabitJsonModel {
    public final String guid;
    public final String habit_type;
    public final String preferred_days;
    public final long user_id;
    public final float daily_goal;
    public final boolean enabled;
    public final boolean reminder_enabled;
    public final long timestamp_start;
    public final long timestamp_edit;

    /**
     * Arguments are taken in field order and stored without checks, so null strings or a negative
     * goal pass through as given.
     */
    public HabitJsonModel(String guid, String habit_type, String preferred_days, long user_id, float daily_goal, boolean enabled, boolean reminder_enabled, long timestamp_start, long timestamp_edit) {
        this.guid = guid;
        this.habit_type = habit_type;
        this.preferred_days = preferred_days;
        this.user_id = user_id;
        this.daily_goal = daily_goal;
        this.enabled = enabled;
        this.reminder_enabled = reminder_enabled;
        this.timestamp_start = timestamp_start;
        this.timestamp_edit = timestamp_edit;
    }

    public String getGuid() {
        return guid;
    }

    public String getHabit_type() {
        return habit_type;
    }

    public String getPreferred_days() {
        return preferred_days;
    }

    public long getUser_id() {
        return user_id;
    }

    public float getDaily_goal() {
        return daily_goal;
    }

    /**
     * enabled and reminder_enabled are independent flags; nothing here ties the reminder to the
     * habit being enabled.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public boolean getReminder_enabled() {
        return reminder_enabled;
    }

    public long getTimestamp_start() {
        return timestamp_start;
    }

    public long getTimestamp_edit() {
        return timestamp_edit;
    }
}
