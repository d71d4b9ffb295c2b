package app.habits.model.habit;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * The three habits in their display order, each with the value the server stores and its name.
 */
public enum HabitType {
    STEPS("steps", R.string.habit_type_steps),
    CARDIO("cardio", R.string.habit_type_cardio),
    STRENGTH("strength", R.string.habit_type_strength);

    public final String technicalValue;
    public final int nameResId;

    HabitType(String technicalValue, int nameResId) {
        this.technicalValue = technicalValue;
        this.nameResId = nameResId;
    }

    public final String getTechnicalValue() {
        return technicalValue;
    }

    public final int getNameResId() {
        return nameResId;
    }

    /** The type stored under the given value; unknown values throw. */
    public static HabitType fromTechnicalValue(String technicalValue) {
        for (HabitType type : values()) {
            if (type.technicalValue.equals(technicalValue)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown habit type " + technicalValue);
    }
}
