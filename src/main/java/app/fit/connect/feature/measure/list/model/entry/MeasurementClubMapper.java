/*
 * Holds one AccessInfoProvider in a public field; MeasurementEntryMapper references an instance.
 */
package app.fit.connect.feature.measure.list.model.entry;

import app.fit.common.structure.domain.model.access.AccessInfoProvider;

public class MeasurementClubMapper {
    public AccessInfoProvider accessInfoProvider;
}
