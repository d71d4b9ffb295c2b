package elralor.response;

import app.api.parser.ApiResponseParser;
import velrato.android.common.structure.domain.api.elralor.jsonmodel.ElraLorJsonModel;
import velrato.android.common.structure.domain.api.elralor.response.ElraLorApiResponse;

/**
 * Binds the generic ApiResponseParser to the plan definition response and JSON model types.
 */
public class ElraLorResponseParser extends ApiResponseParser<ElraLorApiResponse, ElraLorJsonModel> {
    @Override
    public Class<ElraLorApiResponse> getApiResponseType() {
        return ElraLorApiResponse.class;
    }
}
