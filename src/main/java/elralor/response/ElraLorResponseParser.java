package elralor.response;

import app.api.mapper.ApiRequest;
import velrato.android.common.structure.domain.api.elralor.jsonmodel.ElraLorJsonModel;
import velrato.android.common.structure.domain.api.elralor.response.ElraLorApiResponse;

/**
 * Binds the generic ApiRequest parser to the plan definition response and JSON model types.
 */
public class ElraLorResponseParser extends ApiRequest<ElraLorApiResponse, ElraLorJsonModel> {
    @Override
    public Class<ElraLorApiResponse> getApiResponseType() {
        return ElraLorApiResponse.class;
    }
}
