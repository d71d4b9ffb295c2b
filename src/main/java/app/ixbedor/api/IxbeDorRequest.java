package app.ixbedor.api;

import velrato.android.virtuagym.structure.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;
import velrato.android.virtuagym.structure.domain.api.ixbedor.response.IxbeDorApiResponse;
import app.api.parser.ApiResponseParser;

/**
 * Responses to this request are parsed as IxbeDorApiResponse, with items mapped from
 * IxbeDorJsonModel.
 */
public final class IxbeDorRequest extends ApiResponseParser<IxbeDorApiResponse, IxbeDorJsonModel> {
    @Override
    public Class<IxbeDorApiResponse> getApiResponseType() {
        return IxbeDorApiResponse.class;
    }
}
