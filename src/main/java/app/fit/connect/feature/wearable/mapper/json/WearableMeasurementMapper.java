/*
 * Holds UserDetails and a WearableValueMapper, itself an empty class, in public fields.
 */
package app.fit.connect.feature.wearable.mapper.json;

import velrato.android.common.structure.domain.UserDetails;

public class WearableMeasurementMapper {
    public UserDetails userDetails;
    public WearableValueMapper valueMapper;
}
