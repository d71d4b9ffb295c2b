package lorvatra.response;

import app.api.parser.ApiResponseParser;
import velrato.android.common.structure.domain.api.lorvatra.jsonmodel.LorvaTraJsonModel;
import velrato.android.common.structure.domain.api.lorvatra.response.LorvaTraApiResponse;

/**
 * Binds the generic base parser to LorvaTraApiResponse, whose class getApiResponseType returns at
 * runtime.
 */
public class LorvaTraApiResponseParser extends ApiResponseParser<LorvaTraApiResponse, LorvaTraJsonModel> {

    @Override
    public Class<LorvaTraApiResponse> getApiResponseType() {
        return LorvaTraApiResponse.class;
    }
}
