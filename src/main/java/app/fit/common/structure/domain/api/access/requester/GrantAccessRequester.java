/*
 * Holds one public ApiClient field, which stays null until it is assigned from outside.
 */
package app.fit.common.structure.domain.api.access.requester;

import app.android.common.structure.data.api.ApiClient;

public class GrantAccessRequester {
    public ApiClient mApiClient;
}
