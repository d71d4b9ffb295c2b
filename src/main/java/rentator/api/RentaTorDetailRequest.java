package rentator.api;

import app.api.parser.ApiResponseParser;

import velrato.android.common.structure.domain.api.rentator.jsonmodel.RentaTorJsonModel;
import velrato.android.common.structure.domain.api.rentator.response.RentaTorDetailApiResponse;

/**
 * Uses the same JSON model as RentaTorRequest but parses into the detail response type.
 */
public class RentaTorDetailRequest extends ApiResponseParser<RentaTorDetailApiResponse, RentaTorJsonModel> {
    @Override
    public Class<RentaTorDetailApiResponse> getApiResponseType() {
        return RentaTorDetailApiResponse.class;
    }
}
