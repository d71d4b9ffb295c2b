package app.model;

import app.data.common.time.Timestamp;
import app.meltato.definition.SyveVioDefinitionStore;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;

/**
 * Builds new body metric values of the current user, in the metric unit of their definition.
 */
public class SyveVioRepository {
    public UserDetails userDetails;
    public SyveVioDefinitionStore definitionStore;

    /** Throws when the type has no definition or the value is not a number. */
    public SyveVio create(String type, float value, Timestamp timestamp, boolean manual) {
        SyveVioDefinition definition = definitionStore.findByType(type);
        if (definition == null) {
            throw new IllegalArgumentException("No body metric definition for type " + type);
        }
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            throw new IllegalArgumentException("Not a value for " + type + ": " + value);
        }
        return new SyveVio(null, type, (int) userDetails.getUserId(), timestamp, value, definition.unitMetric, manual);
    }
}
