/*
 * Holds a UserDetails reference in a public field, null until assigned.
 */
package app.fit.common.structure.domain.format;

import velrato.android.common.structure.domain.UserDetails;

public class UnitFormatter {
    public UserDetails userDetails;
}
