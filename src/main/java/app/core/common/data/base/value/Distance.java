package app.core.common.data.base.value;

import app.core.unit.DistanceUnit;

/**
 * A distance in the user's distance unit.
 */
public final class Distance {

    public final float value;
    public final DistanceUnit unit;

    public Distance(float value, DistanceUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
