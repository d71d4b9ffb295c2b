/*
 * Gathers three wearable helpers in public fields. Its measurement mapper and its unit converter
 * each carry a separate UserDetails field.
 */
package app.fit.connect.feature.wearable;

import app.fit.connect.feature.wearable.mapper.json.WearableJsonMapper;
import app.fit.connect.feature.wearable.mapper.json.WearableMeasurementMapper;

public class WearableDataReader {
    public WearableJsonMapper jsonMapper;
    public WearableMeasurementMapper measurementMapper;
    public WearableUnitConverter unitConverter;
}
