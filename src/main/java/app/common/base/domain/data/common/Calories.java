/*
 * Holds a whole-number amount of burned energy together with its unit, both fixed on construction.
 */
package app.common.base.domain.data.common;

/**
 * An amount of burned energy.
 */
public final class Calories {

    public final int value;
    public final EnergyUnit unit;

    public Calories(int value, EnergyUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
