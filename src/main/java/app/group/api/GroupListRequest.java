/*
 * Same shape as GroupDetailRequest, but the base parser is told to deserialize replies as
 * GroupApiResponse, with GroupJsonModel as the model type.
 */
package app.group.api;

import app.api.parser.ApiResponseParser;

import velrato.android.common.structure.domain.api.group.jsonmodel.GroupJsonModel;
import velrato.android.common.structure.domain.api.group.response.GroupApiResponse;

public class GroupListRequest extends ApiResponseParser<GroupApiResponse, GroupJsonModel> {

    @Override
    public Class<GroupApiResponse> getApiResponseType() {
        return GroupApiResponse.class;
    }
}
