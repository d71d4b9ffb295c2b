package app.ixbedor.api;

import velrato.android.virtuagym.structure.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;
import velrato.android.virtuagym.structure.domain.api.ixbedor.response.IxbeDorApiResponse;
import fitness.android.common.data.base.parser.ApiRequest;

/**
 * Responses to this request are parsed as IxbeDorApiResponse, with items mapped from
 * IxbeDorJsonModel.
 */
public final class IxbeDorRequest extends ApiRequest<IxbeDorApiResponse, IxbeDorJsonModel> {
    @Override
    public Class<IxbeDorApiResponse> getApiResponseType() {
        return IxbeDorApiResponse.class;
    }
}
