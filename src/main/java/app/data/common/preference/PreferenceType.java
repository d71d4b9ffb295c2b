package app.data.common.preference;

/**
 * The kind of value a key/value preference row holds; the id is what the row stores.
 */
public enum PreferenceType {
    STRING("string"),
    INT("int"),
    LONG("long"),
    FLOAT("float"),
    BOOLEAN("boolean");

    private final String id;

    PreferenceType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Unknown or missing ids read as STRING, so the raw text is kept. */
    public static PreferenceType fromId(String id) {
        for (PreferenceType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return STRING;
    }
}
