/*
 * Activity definition types with fixed integer ids, 0 for CARDIO and 1 for STRENGTH; fromInt maps
 * an id back to its constant.
 */
package velrato.android.common.structure.domain.model.activitydefinition;


public enum Type {
    CARDIO(0),
    STRENGTH(1);

    public int mId;

    public int getId() {
        return mId;
    }

    Type(int id) {
        mId = id;
    }

    /**
     * An unknown id, such as 5, reaches the caller as UnknownActivityDefinitionType.
     */
    public static Type fromInt(int typeId) {
        // Linear search comparing each constant's id rather than its ordinal, so 1 returns
        // STRENGTH.
        for (Type type : Type.values()) {
            if (type.getId() == typeId) {
                return type;
            }
        }

        throw new UnknownActivityDefinitionType(typeId);
    }

    public static class UnknownActivityDefinitionType extends RuntimeException {
        public UnknownActivityDefinitionType(int id) {
            super("ActivityDefinition unknown type : " + id);
        }
    }
}
