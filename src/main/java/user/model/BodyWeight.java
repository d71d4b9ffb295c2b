/*
 * Body weight tied to a user id whose reported weight is a normalized value clamped to 20..800,
 * while the unit is kept as given.
 */
package user.model;

import app.data.common.model.Weight;
import app.core.unit.WeightUnit;

import kotlin.jvm.internal.Intrinsics;

import sync.elralor.download.AppComponentHolder;

public final class BodyWeight extends Weight {

    public final long userId;
    public final WeightUnit unit;
    public float clampedWeight;

    public BodyWeight(long userId, float weight, WeightUnit unit) {
        super(weight, unit);

        // This check runs only after the superclass constructor, so a null unit fails here with
        // the Kotlin null-parameter exception.
        if (unit == null) {
            Intrinsics.checkNotNullParameter(unit, "unit");
            throw null;
        }

        this.userId = userId;
        this.unit = unit;
        // Keep the normalized weight within 20..800
        float clampedInKg = AppComponentHolder.normalizeWeight(weight);
        if (clampedInKg > 800) {
            clampedInKg = 800;
        } else if (clampedInKg < 20) {
            clampedInKg = 20;
        }
        // getWeight returns this value rather than the raw input, so a normalized 950 reads back
        // as 800 and 12 reads back as 20.
        clampedWeight = clampedInKg;
    }

    @Override
    public WeightUnit getUnit() {
        return unit;
    }

    @Override
    public float getWeight() {
        return clampedWeight;
    }
}
