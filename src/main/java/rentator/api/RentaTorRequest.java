/*
 * Declares the ApiResponseParser that produces RentaTorApiResponse from RentaTorJsonModel data;
 * getApiResponseType names the response class.
 */
package rentator.api;

import app.api.parser.ApiResponseParser;

import velrato.android.common.structure.domain.api.rentator.jsonmodel.RentaTorJsonModel;
import velrato.android.common.structure.domain.api.rentator.response.RentaTorApiResponse;

public class RentaTorRequest extends ApiResponseParser<RentaTorApiResponse, RentaTorJsonModel> {
    @Override
    public Class<RentaTorApiResponse> getApiResponseType() {
        return RentaTorApiResponse.class;
    }
}
