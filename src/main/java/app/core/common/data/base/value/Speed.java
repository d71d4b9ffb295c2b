package app.core.common.data.base.value;

import app.core.unit.SpeedUnit;

/**
 * A speed in the user's speed unit.
 */
public final class Speed {

    public final float value;
    public final SpeedUnit unit;

    public Speed(float value, SpeedUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
