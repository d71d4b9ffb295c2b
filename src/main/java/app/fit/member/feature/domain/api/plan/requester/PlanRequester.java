/*
 * Holds one ApiClient in its mApiClient field, with no methods.
 */
package app.fit.member.feature.domain.api.plan.requester;

import app.android.common.structure.data.api.ApiClient;

public class PlanRequester {
    public ApiClient mApiClient;
}
