package app.core.unit;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * The unit distances are shown in; the initial is the form the API uses ("distance_unit_type").
 */
public enum DistanceUnit {
    KM("km", R.string.unit_km),
    MILE("mi", R.string.unit_mi);

    private final String initial;
    private final int nameResId;

    DistanceUnit(String initial, int nameResId) {
        this.initial = initial;
        this.nameResId = nameResId;
    }

    public String getInitial() {
        return initial;
    }

    public int getNameResId() {
        return nameResId;
    }
}
