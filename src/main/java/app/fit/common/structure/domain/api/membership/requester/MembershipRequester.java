/*
 * Holds one public ApiClient field and nothing else; it starts null.
 */
package app.fit.common.structure.domain.api.membership.requester;

import app.android.common.structure.data.api.ApiClient;

public class MembershipRequester {
    public ApiClient mApiClient;
}
