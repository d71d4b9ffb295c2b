/*
 * Distinguishes sets counted in repetitions (id 0, unit "x") from timed sets (id 1, unit "s").
 * fromId maps stored ids back and throws IllegalArgumentException for any other id.
 */
package app.sets;

public enum SetType {
    REPS(0, "x"),
    SECONDS(1, "s");

    public int mId;
    public String mUnit;

    SetType(int id, String unit) {
        mId = id;
        mUnit = unit;
    }

    public int getId() {
        return mId;
    }

    public String getUnit() {
        return mUnit;
    }

    public static SetType fromId(int type) {
        for (SetType setType : values()) {
            if (setType.getId() == type) {
                return setType;
            }
        }
        throw new IllegalArgumentException("Unknown set type for id : " + type);
    }
}
