/*
 * Parses a group-detail API reply: the type parameters bind GroupDetailApiResponse to
 * GroupJsonModel, and getApiResponseType gives the base parser the concrete response class.
 */
package app.group.api;

import app.api.parser.ApiResponseParser;

import velrato.android.common.structure.domain.api.group.jsonmodel.GroupJsonModel;
import velrato.android.common.structure.domain.api.group.response.GroupDetailApiResponse;

public class GroupDetailRequest extends ApiResponseParser<GroupDetailApiResponse, GroupJsonModel> {

    @Override
    public Class<GroupDetailApiResponse> getApiResponseType() {
        return GroupDetailApiResponse.class;
    }
}
