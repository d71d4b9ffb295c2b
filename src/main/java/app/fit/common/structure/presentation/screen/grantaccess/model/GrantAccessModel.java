/*
 * Holds a grant-access requester and user details, each set by its own InjectionHelper overload.
 */
package app.fit.common.structure.presentation.screen.grantaccess.model;

import app.fit.common.structure.domain.api.access.requester.GrantAccessRequester;
import velrato.android.common.structure.domain.UserDetails;

public class GrantAccessModel {
    public GrantAccessRequester grantAccessRequester;
    public UserDetails userDetails;
}
