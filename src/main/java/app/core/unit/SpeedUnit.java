package app.core.unit;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * The unit speeds are shown in, paired with the distance unit.
 */
public enum SpeedUnit {
    KMH(R.string.unit_kmh),
    MPH(R.string.unit_mph);

    private final int nameResId;

    SpeedUnit(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getNameResId() {
        return nameResId;
    }
}
