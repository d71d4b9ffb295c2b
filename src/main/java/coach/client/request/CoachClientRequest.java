package coach.client.request;

import velrato.android.virtuagym.structure.domain.api.coach.client.jsonmodel.CoachClientJsonModel;
import velrato.android.virtuagym.structure.domain.api.coach.client.response.CoachClientApiResponse;
import app.android.common.core.data.parser.ApiRequest;

/**
 * Binds CoachClientApiResponse as the response type and CoachClientJsonModel as the model type.
 */
public class CoachClientRequest extends ApiRequest<CoachClientApiResponse, CoachClientJsonModel> {

    @Override
    public Class<CoachClientApiResponse> getApiResponseType() {
        return CoachClientApiResponse.class;
    }
}
