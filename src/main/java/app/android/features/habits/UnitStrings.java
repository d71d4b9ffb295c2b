package app.android.features.habits;

import velrato.android.virtuagym.pro.exerk.R;

/** Unit labels shown next to a habit's daily goal. */
public final class UnitStrings {
    public static final int steps_only_text = R.string.steps_only_text;
    public static final int duration_minutes_only_text = R.string.duration_minutes_only_text;
    public static final int sets_only_text = R.string.sets_only_text;

    private UnitStrings() {
    }
}
