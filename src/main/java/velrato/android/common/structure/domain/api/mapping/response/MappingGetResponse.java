/*
 * Wraps the list of MappingJsonObject matches for one external id; the final list is set once and
 * getResult returns that same instance.
 */
package velrato.android.common.structure.domain.api.mapping.response;

import java.util.List;

/**
 * The mappings found for an external id.
 */
public final class MappingGetResponse {
    public final List<MappingJsonObject> result;

    public MappingGetResponse(List<MappingJsonObject> result) {
        this.result = result;
    }

    public List<MappingJsonObject> getResult() {
        return result;
    }
}
