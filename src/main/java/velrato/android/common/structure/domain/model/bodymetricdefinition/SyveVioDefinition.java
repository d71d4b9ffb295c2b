/*
 * Holds one definition's settings as public fields, all final except order, and nests UnitType,
 * which maps each unit kind to an integer value.
 */
package velrato.android.common.structure.domain.model.bodymetricdefinition;

import app.android.common.ui.increment.Increment;

public class SyveVioDefinition {

    public final String type;

    public final String name;

    public final UnitType unitType;

    public final String unitMetric;

    public final String unitImperial;

    /**
     * The only field that is not final, so it can be changed after construction.
     */
    public int order;

    public final int max;

    public final Increment increment;

    public final boolean isProOnly;

    public final boolean isPreset;

    public SyveVioDefinition(String key, String name, UnitType unitType, String description,
                                String abbreviation, int order, int decimals, Increment increment, boolean isEditable, boolean isVisible)
    {
        // Fields are filled by argument position, not by argument name: description goes to
        // unitMetric, abbreviation to unitImperial, decimals to max, isEditable to isProOnly and
        // isVisible to isPreset.
        this.type = key;
        this.name = name;

        this.unitType = unitType;

        this.unitMetric = description;
        this.unitImperial = abbreviation;

        this.order = order;

        this.max = decimals;
        this.increment = increment;

        this.isProOnly = isEditable;
        this.isPreset = isVisible;
    }

    public enum UnitType {
        DIMENSION_LESS(0),
        WEIGHT(1),
        LENGTH(2),
        DURATION(3);

        public int mValue;

        UnitType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        public static UnitType getUnitTypeByInt(int value) throws UnsupportedUnitType {
            try {
                // Looks up by array position, which equals each value since they run 0 to 3; 4 or
                // -1 raises an index exception that is turned into the checked
                // UnsupportedUnitType.
                return UnitType.values()[value];
            } catch (IndexOutOfBoundsException ex) {
                throw new UnsupportedUnitType("No support for unit type : " + value);
            }
        }

        public static class UnsupportedUnitType extends Exception {
            public UnsupportedUnitType(String detailMessage) {
                super(detailMessage);
            }
        }
    }

}
