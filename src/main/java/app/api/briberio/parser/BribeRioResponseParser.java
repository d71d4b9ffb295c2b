package app.api.briberio.parser;

import velrato.android.common.structure.domain.api.briberio.jsonmodel.BribeRioJsonModel;
import velrato.android.common.structure.domain.api.briberio.response.BribeRioApiResponse;

import app.api.parser.ApiResponseParser;

/**
 * Binds BribeRioApiResponse to BribeRioJsonModel. getApiResponseType hands over the class
 * object because generic type arguments are erased at runtime.
 */
public class BribeRioResponseParser extends ApiResponseParser<BribeRioApiResponse, BribeRioJsonModel> {
    @Override
    public Class<BribeRioApiResponse> getApiResponseType() {
        return BribeRioApiResponse.class;
    }
}
