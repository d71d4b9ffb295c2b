/*
 * Keeps the user's details in a public field and declares no methods.
 */
package app.platform.common.core.domain.measurement;

import velrato.android.common.structure.domain.UserDetails;

public class UserUnitProvider {
    public UserDetails userDetails;
}
