package app.data.common.model;

import app.core.unit.WeightUnit;

/**
 * A weight in the unit it was entered in.
 */
public class Weight {

    public final float value;
    public final WeightUnit unit;

    public Weight(float value, WeightUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public float getWeight() {
        return value;
    }

    public WeightUnit getUnit() {
        return unit;
    }
}
