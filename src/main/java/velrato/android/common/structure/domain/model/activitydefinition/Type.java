package velrato.android.common.structure.domain.model.activitydefinition;

import lombok.SneakyThrows;

/**
 * Activity kind. The ids 0 and 1 are the persisted and transferred values, not the ordinals.
 */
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
     * Lombok lets the checked UnknownActivityDefinitionType escape without a throws clause. An
     * unknown id, such as 5, reaches the caller as that exception.
     */
    @SneakyThrows
    public static Type fromInt(int typeId) {
        for (Type type : Type.values()) {
            if (type.getId() == typeId) {
                return type;
            }
        }

        throw new UnknownActivityDefinitionType(typeId);
    }

    public static class UnknownActivityDefinitionType extends Exception {
        public UnknownActivityDefinitionType(int id) {
            super("ActivityDefinition unknown type : " + id);
        }
    }
}
