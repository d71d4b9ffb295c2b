package app.group.api;

import app.common.parser.ApiRequest;

import velrato.android.common.structure.domain.api.group.jsonmodel.GroupJsonModel;
import velrato.android.common.structure.domain.api.group.response.GroupApiResponse;

public class GroupListRequest extends ApiRequest<GroupApiResponse, GroupJsonModel> {

    @Override
    public Class<GroupApiResponse> getApiResponseType() {
        return GroupApiResponse.class;
    }
}
