/*
 * Response parser for banner requests; getApiResponseType gives the ApiResponseParser base
 * BannerApiResponse.class, with BannerJsonModel as the item type.
 */
package app.banner.parser;

import velrato.android.common.structure.domain.api.banner.jsonmodel.BannerJsonModel;
import velrato.android.common.structure.domain.api.banner.response.BannerApiResponse;

import app.api.parser.ApiResponseParser;

public class BannerApiRequest extends ApiResponseParser<BannerApiResponse, BannerJsonModel> {

    @Override
    public Class<BannerApiResponse> getApiResponseType() {
        return BannerApiResponse.class;
    }

}
