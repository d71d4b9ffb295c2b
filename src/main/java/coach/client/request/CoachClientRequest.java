/*
 * Binds the shared response parser to coach client payloads: getApiResponseType hands the
 * ApiResponseParser base the CoachClientApiResponse class, with CoachClientJsonModel as the model
 * type.
 */
package coach.client.request;

import velrato.android.virtuagym.structure.domain.api.coach.client.jsonmodel.CoachClientJsonModel;
import velrato.android.virtuagym.structure.domain.api.coach.client.response.CoachClientApiResponse;
import app.api.parser.ApiResponseParser;

public class CoachClientRequest extends ApiResponseParser<CoachClientApiResponse, CoachClientJsonModel> {

    @Override
    public Class<CoachClientApiResponse> getApiResponseType() {
        return CoachClientApiResponse.class;
    }
}
