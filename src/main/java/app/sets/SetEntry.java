/*
 * Holds one planned set: a value whose meaning depends on its set type, the rest after it and a
 * weight. getUnit takes the unit suffix from the type.
 */
package app.sets;

import app.data.common.model.Weight;

public final class SetEntry {

    public int rest;
    public Weight weight;
    public SetType type;
    public int value;

    public SetEntry(final int value, final Weight weight, final SetType type, final int rest) {
        this.value = value;
        this.weight = weight;
        this.type = type;
        this.rest = rest;
    }

    public final String getUnit() {
        String unit = this.type.getUnit();
        return unit;
    }

}
