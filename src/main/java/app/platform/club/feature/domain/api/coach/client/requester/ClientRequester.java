/*
 * Holds a client mapper, an API client and a client response parser as public fields, with no
 * methods.
 */
package app.platform.club.feature.domain.api.coach.client.requester;

import app.android.common.structure.data.api.ApiClient;
import app.platform.club.feature.domain.api.coach.client.response.ClientResponseParser;
import fitness.android.app.main.structure.model.coach.client.ClientMapper;

public class ClientRequester {
    public ClientMapper clientMapper;
    public ApiClient mApiClient;
    public ClientResponseParser responseParser;
}
