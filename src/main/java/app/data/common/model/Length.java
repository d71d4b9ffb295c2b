package app.data.common.model;

/**
 * A body length in whole units.
 */
public final class Length {

    public final int value;
    public final LengthUnit unit;

    public Length(int value, LengthUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
