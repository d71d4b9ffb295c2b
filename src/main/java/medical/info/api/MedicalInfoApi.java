/*
 * Binds the shared response parser to medical info payloads, giving the base the
 * MedicalInfoApiResponse class with MedicalInfoJsonModel as the model type.
 */
package medical.info.api;

import velrato.android.virtuagym.structure.domain.api.coach.medical.jsonmodel.MedicalInfoJsonModel;
import velrato.android.virtuagym.structure.domain.api.coach.medical.response.MedicalInfoApiResponse;
import app.api.parser.ApiResponseParser;

public class MedicalInfoApi extends ApiResponseParser<MedicalInfoApiResponse, MedicalInfoJsonModel> {

    @Override
    public Class<MedicalInfoApiResponse> getApiResponseType() {
        return MedicalInfoApiResponse.class;
    }
}
