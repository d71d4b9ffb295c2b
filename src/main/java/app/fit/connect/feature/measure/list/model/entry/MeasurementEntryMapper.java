/*
 * Links a MeasurementClubMapper and UserDetails through public fields; WearableSyncController
 * holds one.
 */
package app.fit.connect.feature.measure.list.model.entry;

import velrato.android.common.structure.domain.UserDetails;

public class MeasurementEntryMapper {
    public MeasurementClubMapper clubMapper;
    public UserDetails userDetails;
}
