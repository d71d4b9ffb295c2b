/*
 * Holds a UserDetails reference in one public field, null until assigned.
 */
package app.fit.connect.feature.wearable;

import velrato.android.common.structure.domain.UserDetails;

public class WearableUnitConverter {
    public UserDetails userDetails;
}
