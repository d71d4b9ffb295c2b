/*
 * Holds one public UserDetails reference, assigned from outside; it has no logic.
 */
package app.fit.common.structure.core.api;

import velrato.android.common.structure.domain.UserDetails;

public class ApiUserHelper {
    public UserDetails userDetails;
}
