/*
 * Holds an IxbeDor mapper, an API client and an IxbeDor response parser as public fields, with no
 * methods.
 */
package app.platform.club.feature.domain.api.ixbedor.requester;

import app.android.common.structure.data.api.ApiClient;
import app.platform.club.feature.domain.api.ixbedor.response.IxbeDorResponseParser;
import velrato.android.virtuagym.structure.domain.model.ixbedor.IxbeDorMapper;

public class IxbeDorRequester {
    public IxbeDorMapper ixbeDorMapper;
    public ApiClient mApiClient;
    public IxbeDorResponseParser responseParser;
}
