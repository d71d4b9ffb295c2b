package app.data.api.elralor.requester;

import app.android.common.structure.data.api.ApiClient;
import elralor.response.ElraLorResponseParser;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

public class ElraLorRequester {
    public ApiClient mApiClient;
    public ElraLorResponseParser mApiResponseParser;
    public ElraLorMapper mMapper;
}
