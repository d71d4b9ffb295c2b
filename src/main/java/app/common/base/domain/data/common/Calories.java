package app.common.base.domain.data.common;

/**
 * An amount of burned energy.
 */
public final class Calories {

    public final float value;
    public final EnergyUnit unit;

    public Calories(float value, EnergyUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
