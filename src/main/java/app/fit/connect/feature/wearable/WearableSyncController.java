/*
 * Pairs a WearableDataReader with a MeasurementEntryMapper in public fields, without methods.
 */
package app.fit.connect.feature.wearable;

import app.fit.connect.feature.measure.list.model.entry.MeasurementEntryMapper;

public class WearableSyncController {
    public WearableDataReader dataReader;
    public MeasurementEntryMapper entryMapper;
}
