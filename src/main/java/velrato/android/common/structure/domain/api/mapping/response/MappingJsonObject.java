package velrato.android.common.structure.domain.api.mapping.response;

/**
 * What an external id maps to: an object type and its id.
 */
public final class MappingJsonObject {
    public final String type;
    public final long id;

    public MappingJsonObject(String type, long id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public long getId() {
        return id;
    }
}
